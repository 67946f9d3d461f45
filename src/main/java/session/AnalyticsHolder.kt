package session

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    /**
     * Stays null until assigned; every reader must handle the null case.
     */
    var analytics: FirebaseAnalytics? = null

    /** A control used on a screen: the device type, the screen's name and the state it was set to. */
    fun logSelectItemEvent(itemType: String, screenName: String, status: String) {
        analytics?.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemType)
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.ITEM_NAME, status)
        })
    }
}
