/*
 * Serializable holder of authentication settings kept in public fields: host, port, region and
 * endpoint, retry, timeout and flag values, keys, session token and role, a device id, scopes, and
 * allowed and fallback authentication types, each set with its own credentials.
 */
package app.auth;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class AuthInfo implements Serializable {
    public String host;
    public int port;
    public int maxRetries;
    public String region;
    public int flags;
    public int timeout;
    public String accessKey;
    public String secretKey;
    public String sessionToken;
    public String roleArn;
    public String endpoint;
    public ArrayList<AuthType> allowedTypes;
    public Credentials primaryCredentials;
    public ArrayList<String> scopes;

    public String deviceId;

    public ArrayList<AuthType> fallbackTypes;
    public Credentials fallbackCredentials;

    /**
     * Numbers start at -1, strings empty, lists empty and both credentials null.
     */
    public AuthInfo(){
        host = "";
        port = -1;
        maxRetries = -1;
        region  = "";
        flags = -1;
        timeout = -1;
        accessKey = "";
        secretKey = "";
        sessionToken = "";
        roleArn = "";
        endpoint = "";
        allowedTypes = new ArrayList<>();
        primaryCredentials = null;
        scopes = new ArrayList<>();
        deviceId = "";
        fallbackTypes = new ArrayList<>();
        fallbackCredentials = null;
    }

    @Override
    public String toString() {
        // Builds three lines: host and port, then region and flags, then access key and secret
        // key.
        return  this.host + " " + this.port + "\n" +  this.region + " " + this.flags + "\n" + this.accessKey + " " + this.secretKey + "\n";
    }
}
