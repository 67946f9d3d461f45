package app.analytics;

import android.os.Bundle;
import android.util.Log;

import app.analytics.connector.AnalyticsService;
import app.analytics.events.EventReceiver;

import java.util.Locale;

/**
 * Receives analytics messages and forwards named events to the handler matching their origin.
 */
public class AnalyticsMessageListener implements AnalyticsService.MessageListener {
  /**
   * Either handler may be null; events routed to a null handler are dropped.
   */
  public EventReceiver crashlyticsHandler;
  public EventReceiver otherHandler;

  @Override
  public void onMessageReceived(int origin, Bundle extras) {
    boolean fromCrashlytics;

    // The message is formatted even when verbose logging is off.
    String logMessage =
        String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            origin,
            extras);
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", logMessage, null);
    }

    String eventName = extras.getString("name");
    // Messages without a name are only logged.
    if (eventName != null) {
      Bundle params = extras.getBundle("params");
      // An empty params bundle has no _o, so the event goes to otherHandler.
      if (params == null) {
        params = new Bundle();
      }

      // Only the exact origin "clx" selects crashlyticsHandler.
      if ("clx".equals(params.getString("_o"))) {
        fromCrashlytics = true;
      } else {
        fromCrashlytics = false;
      }

      EventReceiver targetHandler;
      if (fromCrashlytics) {
        targetHandler = crashlyticsHandler;
      } else {
        targetHandler = otherHandler;
      }
      if (targetHandler != null) {
        targetHandler.onEvent(eventName, params);
      }
    }
  }
}
