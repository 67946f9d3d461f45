package app.auth;

/**
 * Types of supported authentication.
 * Names that are not recognised map to NONE.
 */
public enum AuthType{
    NONE, CREDENTIALS, CCS_TOKEN, CCS_DEVICE;

    /**
     * Matching ignores case and any other string gives NONE. A null value throws
     * NullPointerException.
     */
    static public AuthType fromString(String value){
        if( value.equalsIgnoreCase("CREDENTIALS") )
            return AuthType.CREDENTIALS;
        if( value.equalsIgnoreCase("CCS_TOKEN") )
            return AuthType.CCS_TOKEN;
        if( value.equalsIgnoreCase("CCS_DEVICE") )
            return AuthType.CCS_DEVICE;
        return AuthType.NONE;
    }
};
