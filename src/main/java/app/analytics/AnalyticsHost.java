/*
 * Builds an object with no state; the host data passed in is ignored.
 */
package app.analytics;

import app.analytics.model.HostData;

public class AnalyticsHost {

    public AnalyticsHost(HostData viewBinding) {
    }
}
