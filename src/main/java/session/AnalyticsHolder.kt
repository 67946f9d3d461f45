package session

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    /**
     * Stays null until assigned; every reader must handle the null case.
     */
    var analytics: FirebaseAnalytics? = null
}
