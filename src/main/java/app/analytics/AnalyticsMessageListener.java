/*
 * Logs each connector message at verbose level and acts only when its extras carry an event name.
 * The event's params bundle is checked for the marker "clx" under key "_o" to pick one of two
 * receivers. Both receivers are public fields assigned from outside, and an event whose receiver
 * is unset is dropped.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

/**
 * Receives analytics messages and forwards named events to the handler matching their origin.
 */
public class AnalyticsMessageListener implements AnalyticsConnector.AnalyticsConnectorListener {
  public AnalyticsEventReceiver crashlyticsHandler;
  public AnalyticsEventReceiver otherHandler;

  @Override
  public void onMessageTriggered(int origin, Bundle extras) {
    boolean fromCrashlytics;

    String logMessage =
        String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            origin,
            extras);
    // The message string is built before this check, so it is formatted even when verbose logging
    // is off.
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", logMessage, null);
    }

    String eventName = extras.getString("name");
    if (eventName != null) {
      Bundle params = extras.getBundle("params");
      // A missing params bundle becomes an empty one, so the event goes to otherHandler and
      // receivers never get a null bundle.
      if (params == null) {
        params = new Bundle();
      }

      if ("clx".equals(params.getString("_o"))) {
        fromCrashlytics = true;
      } else {
        fromCrashlytics = false;
      }

      AnalyticsEventReceiver targetHandler;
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
