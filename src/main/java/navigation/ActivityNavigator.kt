package navigation

import androidx.fragment.app.Fragment
import fragment.FragmentListener
import mu.KotlinLogging

/** The tablet's FragmentListener: it is told when a screen fragment attaches, and notes it. */
class ActivityNavigator : FragmentListener {
    private val logger = KotlinLogging.logger {}

    override fun onFragmentAttached(fragment: Fragment?) {
        logger.debug { "Fragment attached: ${fragment?.javaClass?.simpleName}" }
    }
}
