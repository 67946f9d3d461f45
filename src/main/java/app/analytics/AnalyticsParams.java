package app.analytics;

import app.actuator.AdditionalActuator;

/**
 * Where the capture thread puts its packets instead of sending them itself.
 */
public class AnalyticsParams {
    public final AdditionalActuator actuator;

    public AnalyticsParams(AdditionalActuator actuator) {
        this.actuator = actuator;
    }
}
