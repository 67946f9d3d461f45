package navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.residential.othctablet.R

/**
 * The tablet's NavigationHelper: one activity, so home is the controls screen of the same
 * navigation graph, with the login screens taken off the back stack and the side bar shown.
 */
class FragmentNavigator : NavigationHelper {
    private var activity: AppCompatActivity? = null

    override fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    override fun navigateToHome(activity: AppCompatActivity) = setActivity(activity)

    override fun navigateToHome(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.dest_controls, null, popUpTo(R.id.nav_login))
        (fragment.activity as? BaseActivity)?.showSideBar(true)
    }

    override fun navigateToDashboard(fragment: Fragment) = navigateToHome(fragment)

    override fun navigateToVerified(fragment: Fragment, bundle: Bundle) {
        val host = fragment.activity as? BaseActivity
        navigateToHome(fragment)
        bundle.getString("BUNDLE_ARGS_VERIFICATION_MESSAGE")?.let { host?.showSnackBar(it) }
    }

    override fun navigateToWelcome(activity: AppCompatActivity) {
        setActivity(activity)
        navController(activity).navigate(R.id.nav_login, null, popUpTo(R.id.nav_login))
        (activity as? BaseActivity)?.showSideBar(false)
    }

    private fun navController(activity: AppCompatActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController

    private fun popUpTo(id: Int) = NavOptions.Builder().setPopUpTo(id, true).build()
}
