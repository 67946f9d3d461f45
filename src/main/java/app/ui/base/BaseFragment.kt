/*
 * Base fragment that subclasses extend for their screens. It gets its view from the subclass
 * through viewBindingRoot, then sets up observers and listeners after the view exists. On each
 * resume it may log a screen-view analytics event. Most of its UI helpers pass the request to the
 * host activity when that is a BaseActivity and log a debug line otherwise. The lifecycle order
 * is: onCreateView calls viewBindingRoot, onViewCreated calls initObservers and then
 * initListeners, onResume resets the app bar and progress bar, and onPause calls removeObservers.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import session.AnalyticsHolder
import app.ui.callback.ImgCallback
import app.ui.callback.MenuAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.jalletia.resi_common.R
import com.jalletia.resi_common.ui.base.BaseActivity
import mu.KLogger
import mu.KotlinLogging

abstract class BaseFragment : Fragment(), View.OnClickListener {
    val logger: KLogger = KotlinLogging.logger {}

    /**
     * Called from onCreateView, and its result becomes the fragment's view. A subclass that keeps
     * its binding in a field must assign it here, because initObservers and initListeners run
     * after this returns.
     */
    abstract fun viewBindingRoot(container: ViewGroup?): View?

    protected abstract fun initListeners()
    /**
     * Runs once per view creation and before initListeners, so listeners can rely on observers
     * already being attached.
     */
    protected abstract fun initObservers()

    /**
     * Does nothing by default. onPause calls it, so observers added in initObservers stay attached
     * unless a subclass overrides this.
     */
    protected open fun removeObservers() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBindingRoot(container)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so an enableTopNavRight(false) made by this screen does not stay in
        // effect after it.
        enableTopNavRight(true)
        removeObservers()
    }

    override fun onResume() {
        super.onResume()

        // Each entry is "<fragment simple name>,<screen class reported to analytics>"
        val strToClass: MutableMap<String, String> = mutableMapOf()
        // The mapping is rebuilt from resources on every resume. Each entry is split on commas and
        // only the first two parts are used. For example, "HomeFragment,Home" maps HomeFragment to
        // Home. An entry with no comma throws IndexOutOfBoundsException, and for a repeated name
        // the last entry wins.
        resources.getStringArray(R.array.array_list_analytics).forEach {
            it.split(",").toTypedArray().let { value ->
                strToClass[value[0]] = value[1]
            }
        }

        // This is the runtime subclass's simple name, so the resource keys must match the concrete
        // fragment class and not BaseFragment.
        val className = this::class.java.simpleName
        val screenClass = strToClass[className]
        // Sets the shared holder on every resume, even when no event is logged below.
        AnalyticsHolder.analytics = Firebase.analytics
        // A screen with no entry, or with an empty class after the comma, is resumed without any
        // analytics event.
        if (screenClass != null && screenClass != "") {
            AnalyticsHolder.analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, className)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            }
        }

        // Every resume shows the app bar and hides the progress bar. A subclass that wants
        // something else must change it after calling super.onResume().
        showAppBar(true)
        showProgressBar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.debug { "onViewCreated is called" }
        initObservers()
        initListeners()
    }

    // ============================= UI - Advance ============================= //
    fun showProgressBar(show: Boolean = false, isLoading: Boolean = show) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showProgressBar(isLoading)
        } else
            logger.debug("Missing showProgressBar()")
    }

    fun showAppBar(show: Boolean = false, isVisible: Boolean = show) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showAppBar(isVisible)
        } else
            logger.debug("Missing showAppBar()")
    }

    /**
     * The screens name the right-hand button's type requestIcon, menuType, menuResId or rightType,
     * its action onClickCallback, action, menuAction, right, onClickAction or listener, and the
     * title toolbarTitle too. The other flags they pass change nothing here.
     */
    @JvmOverloads
    fun setMenuBar(
        backIcon: Int = 1,
        requestIcon: Int = 0,
        title: String = "",
        onClickCallback: MenuAction? = null,
        orderButtonEnabled: Boolean = false,
        menuType: Int = requestIcon, menuResId: Int = menuType, rightType: Int = menuResId,
        action: MenuAction? = onClickCallback, menuAction: MenuAction? = action, right: MenuAction? = menuAction,
        onClickAction: MenuAction? = right, listener: MenuAction? = onClickAction,
        toolbarTitle: String = title,
        singleShow: Boolean = false, showMenu: Boolean = false, searchText: String? = null, endImageResId: Int = 0,
    ) {
        // Unlike the other helpers, this one neither forwards nor logs anything when the host is
        // not a BaseActivity.
        if (activity is BaseActivity) {
            (activity as BaseActivity).setMenuBar(
                backIcon,
                rightType,
                toolbarTitle,
                listener,
                orderButtonEnabled
            )
        }
    }

    fun showBottomNavBar(show: Boolean) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showBottomNavBar(show)
        } else
            logger.debug("Missing showBottomNavBar()")
    }

    @JvmOverloads
    fun showSnackBar(message: String, title: String = "", actionString: String = "", duration: Int = 0) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showSnackBar(
                message,
                title,
                actionString,
                duration = duration
            )
        } else
            logger.debug("Missing showSnackBar()")
    }

    /**
     * responseCode defaults through code and errorCode to messageResId, and mErrorMsg defaults
     * through errorMessage and errorMsg to message. For example, showErrorMessage(R.string.x)
     * sends R.string.x as the code with an empty message. The default title calls getString, which
     * throws if the fragment is not attached.
     */
    @JvmOverloads
    fun showErrorMessage(
        @StringRes messageResId: Int? = 0,
        title: String = getString(R.string.alert),
        message: String = "",
        code: Int? = messageResId, errorCode: Int? = code, responseCode: Int? = errorCode,
        errorMessage: String = message, errorMsg: String = errorMessage, mErrorMsg: String = errorMsg,
    ) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showErrorMessage(
                this,
                responseCode,
                title,
                mErrorMsg
            )
        } else
            logger.debug("Missing showErrorMessage()")
    }

    fun launchCamera(imgCallback: ImgCallback) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).launchCamera(imgCallback)
        } else
            logger.debug("Missing launchCamera()")
    }

    @JvmOverloads
    fun launchGallery(imgCallback: ImgCallback, isDocument: Boolean = true) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).launchGallery(imgCallback, isDocument)
        } else
            logger.debug("Missing launchGallery()")
    }

    open fun goBack(): Boolean = true

    fun enableTopNavRight(enable: Boolean) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).enableTopNavRight(enable)
        }
    }

    /**
     * Empty by default; subclasses that register this fragment as a click listener override it.
     */
    open override fun onClick(v: View?) {

    }
}
