/*
 * Packs one of several MainActivity UI updates into a Runnable, picking the update from an integer
 * code only when run is called.
 */
package app.activity

import com.jalletia.residential.tablet.ui.main.view.MainActivity

// action selects which UI update is run on the activity
class ActivityActionTask(private val activity: MainActivity, private val action: Int) : Runnable {
    override fun run() {
        // Any code outside 0 to 3 only hides the progress bar, so action 7 behaves like action 1.
        when (action) {
            // Shows the same 501 connection error as code 3, but passes null explicitly.
            0 -> {
                activity.showErrorMessage(
                    null,
                    501,
                    "Error",
                    "Intercom failed to connect. Please check your internet connection."
                )
            }

            1 -> activity.showProgressBar(false)
            2 -> {
                activity.showComelitErrorDialog()
                activity.deactivateIntercom()
            }

            3 -> {
                // first argument is left at its default value
                activity.showErrorMessage(
                    errorCode = 501,
                    title = "Error",
                    message = "Intercom failed to connect. Please check your internet connection."
                )
            }

            else -> activity.showProgressBar(false)
        }
    }
}
