package app.config;

/**
 * The server's notice that the user configuration changed; config is the system to fetch it again
 * from.
 */
public class ConfigChangedEvent {
    public final int config;

    public ConfigChangedEvent(int config) {
        this.config = config;
    }

    public static ConfigChangedEvent parse(String payload, int systemId) {
        return new ConfigChangedEvent(systemId);
    }
}
