package session

import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * The screens' text watchers, under the names and shapes they call them by. Each wraps
 * FormUtils.watchText: the first callback runs after each change, the second on it.
 */

fun EditText.watchText(onAfterChange: (String) -> Unit, onAfterTextChanged: (String) -> Unit) =
    FormUtils.watchText(this, afterTextChanged = onAfterTextChanged, beforeTextChanged = onAfterChange)

fun EditText.watchText(onChange: (String) -> Unit) = FormUtils.watchText(this, afterTextChanged = onChange)

/** doFocusChanged runs when the field gains or loses focus. */
fun watchText(
    et: EditText,
    afterTextChanged: (String) -> Unit = IgnoreStringFunction,
    beforeTextChanged: (String) -> Unit = IgnoreStringFunction,
    doTextChanged: (String) -> Unit = afterTextChanged,
    doFocusChanged: ((Boolean) -> Unit)? = null
) {
    FormUtils.watchText(et, afterTextChanged = doTextChanged, beforeTextChanged = beforeTextChanged)
    doFocusChanged?.let { et.setOnFocusChangeListener { _, hasFocus -> it(hasFocus) } }
}

/** Reports the screen that the fragment shows under the given name (Firebase screen_view). */
fun Fragment.setCurrentClass(screenName: String) {
    val params = Bundle()
    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.simpleName)
    AnalyticsHolder.analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
}
