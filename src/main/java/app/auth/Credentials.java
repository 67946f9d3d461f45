package app.auth;

import java.io.Serializable;

/**
 * User name and password pair used for authentication.
 */
@SuppressWarnings("WeakerAccess")
public class Credentials implements Serializable {
    /**
     * Both fields start null; the constructor sets neither.
     */
    public String username;
    public String password;

    // The argument is not used.
    public Credentials(int i) {
    }
}
