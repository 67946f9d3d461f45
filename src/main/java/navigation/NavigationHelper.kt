package navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Where the login screens go once a user is in. The activity forms only note the host, and the
 * fragment forms leave the login screens. openMain and openVerificationResult are the names some
 * screens use for navigateToHome and navigateToVerified.
 */
interface NavigationHelper {
    fun setActivity(activity: AppCompatActivity)
    fun navigateToHome(activity: AppCompatActivity)
    fun navigateToHome(fragment: Fragment)
    fun navigateToDashboard(fragment: Fragment)
    fun navigateToVerified(fragment: Fragment, bundle: Bundle)
    fun navigateToWelcome(activity: AppCompatActivity)

    fun openMain(activity: AppCompatActivity) = navigateToHome(activity)
    fun openVerificationResult(fragment: Fragment, bundle: Bundle) = navigateToVerified(fragment, bundle)
}
