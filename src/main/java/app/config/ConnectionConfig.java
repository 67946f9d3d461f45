package app.config;

import java.util.Map;

/**
 * The data of a call push message, from which the module service connects for that call.
 */
public class ConnectionConfig {
    public final Map<String, String> entries;

    public ConnectionConfig(Map<String, String> entries) {
        this.entries = entries;
    }

    public Map<String, String> getEntries() {
        return entries;
    }
}
