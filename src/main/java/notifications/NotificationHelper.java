package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * The module service's notifications: the call intent the call notification opens, and the texts
 * and colour it shows.
 */
public class NotificationHelper {
    public static String callerName = "";
    public static final int callTitleRes = app.module.R.string.intercom_call_notification_title;
    public static final int serviceTitleRes = app.module.R.string.intercom_service_notification_title;
    public static final int serviceTextRes = app.module.R.string.intercom_service_notification_text;
    public static final int callColorRes = app.module.R.color.intercom_call_notification;

    public final Context context;
    public final NotificationManager mManager;
    /** Intent of the ringing call; cleared once the call screen took the call. */
    public Intent callIntent;

    public NotificationHelper(Context context) {
        this.context = context;
        this.mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Intent getPendingIntent() {
        return callIntent;
    }

    public void clearPendingIntent() {
        callIntent = null;
    }
}
