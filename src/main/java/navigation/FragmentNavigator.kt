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
 * navigation graph, shown with the side bar and with nothing left behind it on the back stack.
 */
class FragmentNavigator : NavigationHelper {
    /** The screens stay in the one activity, so there is no host to note before leaving. */
    override fun setActivity(activity: AppCompatActivity) {}

    override fun navigateToHome(activity: AppCompatActivity) = setActivity(activity)

    override fun navigateToHome(fragment: Fragment) {
        fragment.findNavController().let { it.navigate(R.id.dest_controls, null, clearBackStack(it)) }
        (fragment.activity as? BaseActivity)?.showSideBar(true)
    }

    override fun navigateToDashboard(fragment: Fragment) = navigateToHome(fragment)

    override fun navigateToVerified(fragment: Fragment, bundle: Bundle) {
        val host = fragment.activity as? BaseActivity
        navigateToHome(fragment)
        bundle.getString("BUNDLE_ARGS_VERIFICATION_MESSAGE")?.let { host?.showSnackBar(it) }
    }

    override fun navigateToWelcome(activity: AppCompatActivity) {
        navController(activity).let { it.navigate(R.id.nav_login, null, clearBackStack(it)) }
        (activity as? BaseActivity)?.showSideBar(false)
    }

    private fun navController(activity: AppCompatActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController

    private fun clearBackStack(controller: NavController) =
        NavOptions.Builder().setPopUpTo(controller.graph.id, false).build()
}
