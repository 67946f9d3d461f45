package app.system;

/**
 * A viper system the user is activated on (table vip_system).
 */
public class UserRecord {
    public boolean addrBooksForced;
    public String activationCode;
    public boolean userEnabled;
    public String fwVersion;
    public String userToken;
    public String model;
    public String name;
    public int id;

    public UserRecord() {
    }

    public UserRecord(boolean addrBooksForced, String activationCode, boolean userEnabled, String fwVersion,
                      String userToken, String model, String name, int id) {
        this.addrBooksForced = addrBooksForced;
        this.activationCode = activationCode;
        this.userEnabled = userEnabled;
        this.fwVersion = fwVersion;
        this.userToken = userToken;
        this.model = model;
        this.name = name;
        this.id = id;
    }
}
