package app.connection;

import java.util.Map;

import app.auth.AuthInfo;

/**
 * Connection extras of a pushed call: the system to connect to (profile-id, the global system id
 * sent at push registration). Its stored connection data is used, so connData starts empty.
 */
public class ConnectionPayload {
    public final AuthInfo connData = new AuthInfo();
    public final String profileId;

    public ConnectionPayload(Map<String, String> entries) {
        this.profileId = entries.get("profile-id");
    }
}
