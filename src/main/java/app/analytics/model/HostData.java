package app.analytics.model;

/** The host's data that AnalyticsHost is made with; it holds nothing that the app reads. */
public class HostData {
}
