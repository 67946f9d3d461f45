package androidx.biometric;

import app.auth.AuthInfo;
import app.calbevex.VipDatabase;
import app.system.GlobalSystem;

/**
 * The app's own class under a shrunk name (not the biometric library's): picks the connection data
 * of the system the module connects to.
 */
public final class ConnectionSelector {
    private ConnectionSelector() {
    }

    /** A direct connection to the ViP unit at vipAddress / subAddress, with no viper server. */
    public static AuthInfo directConnection(String vipAddress, String subAddress, VipDatabase db) {
        AuthInfo auth = new AuthInfo();
        auth.accessKey = vipAddress;
        auth.secretKey = subAddress;
        return auth;
    }

    /**
     * Selects the stored system of the pushed profile, or the one activated with this code or
     * reached at this server, and returns its stored connection data; the given data when there is
     * none (first activation).
     */
    public static AuthInfo selectConnection(String activationCode, String profileId, AuthInfo auth, boolean fromPush, VipDatabase db) {
        GlobalSystem system = fromPush && profileId != null
                ? db.loadGlobalSystem(Integer.parseInt(profileId))
                : db.findSystem(activationCode, auth.region, auth.flags);
        AuthInfo stored = system != null ? db.loadConnection() : null;
        return stored != null ? stored : auth;
    }
}
