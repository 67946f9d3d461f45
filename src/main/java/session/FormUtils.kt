/*
 * Small form helpers: text-change watchers that pass each change on as a plain String, hiding the
 * soft keyboard, a phone-number check handed on to NotificationHelper, and turning a JSON error
 * body into display text. parseErrorMessages reads the whole body and falls back to a fixed
 * message with the status code when the body can't be read as a JSON object of strings.
 */
package session

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset

object FormUtils {
  /**
   * Each call adds another watcher, so calling it twice on one field runs both sets of callbacks.
   */
  fun EditText.watchText(afterTextChanged: (String) -> Unit, onTextChanged: (String) -> Unit = IgnoreStringFunction) {
    addTextChangedListener(object : TextWatcher {
      // A null Editable reaches the callback as the text "null", through Kotlin's toString on a
      // nullable value.
      override fun afterTextChanged(s: Editable?) {
        afterTextChanged(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged(s.toString())
      }
    })
  }


  /** The same watcher for callers that pass the field: after* runs after each change, before* on it. */
  fun watchText(et: EditText, afterTextChanged: (String) -> Unit = IgnoreStringFunction,
                beforeTextChanged: (String) -> Unit = IgnoreStringFunction,
                afterCallback: (String) -> Unit = afterTextChanged, beforeCallback: (String) -> Unit = beforeTextChanged) =
    et.watchText(afterTextChanged = afterCallback, onTextChanged = beforeCallback)

  fun hideKeyboard(activity: Activity) {
    // With no focused view there is no window token to hide from, so the method returns without
    // doing anything.
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
  }

  /**
   * Only country code "65" is actually checked there; every other code passes.
   */
  fun isValidPhoneNumber(countryCode: String, number: String) = NotificationHelper.isValidPhoneNumber(countryCode, number)

  // Joins the values of a JSON error body, one message per line.
  fun parseErrorMessages(response: ResponseBody, statusCode: Int): String {
    // Reads the body to the end and closes the source. A byte-order mark decides the charset, then
    // the content type's charset, then UTF-8.
    val responseString = response.source().use {
      it.readString(it.readBomAsCharset(response.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
    }

    return try {
      val jsonObject : JsonObject = Gson().fromJson(responseString, JsonObject::class.java)
      // Each top-level value is trimmed and ends with a newline, and the final trim drops the last
      // newline, so {"a":" x ","b":"y"} gives "x\ny" and {} gives an empty string. A body that
      // isn't a JSON object, or a value that is an object, throws and lands in the fallback text.
      jsonObject.entrySet().joinToString(separator = "") {
        val parsedMessage: String = it.value.asString
        return@joinToString parsedMessage.trim() + "\n"
      }.trim()
    } catch (e: Exception) {
      "Unexpected error occurred. Please try again later. ($statusCode)"
    }
  }



}
