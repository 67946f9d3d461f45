package app.door;

/**
 * The extra actuator of the configuration, by the id of its actuator entry.
 */
public class AdditionalActuator {
    public boolean enabled;
    public String actuatorId;

    public AdditionalActuator(int unused) {
    }
}
