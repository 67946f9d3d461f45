/*
 * Bundles a deferred analytics service provider with a default record source, an empty list of
 * pending record handlers and an event logger, all created in the constructor. The constructor
 * then passes a ProviderCallback for this bridge to the provider's whenAvailable.
 */
package app.analytics;

import app.analytics.connector.AnalyticsService;
import app.analytics.events.EventLogger;
import app.analytics.records.DefaultRecordSource;
import app.analytics.records.RecordHandler;
import app.analytics.records.RecordSource;
import app.components.LazyProvider;
import app.inject.DeferredProvider;
import app.support.ModeHandler;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsBridge {
    public final DeferredProvider<AnalyticsService> analyticsProvider;

    public volatile RecordSource recorder;
    public volatile EventLogger eventSink;

    public final List<RecordHandler> pendingEvents;

    /**
     * The provider must also be a LazyProvider because the constructor casts it; any other
     * implementation throws ClassCastException.
     */
    public AnalyticsBridge(DeferredProvider<AnalyticsService> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
        recorder = new DefaultRecordSource();
        pendingEvents = new ArrayList<>();
        eventSink = new ModeHandler(6);
        ((LazyProvider) analyticsProvider).whenAvailable(new ProviderCallback(this, 2));
    }
}
