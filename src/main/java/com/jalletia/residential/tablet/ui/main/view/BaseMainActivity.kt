/*
 * Hosts the tablet's main screen. It hides the system bars, binds a NavHostFragment's controller
 * to the action bar and bottom navigation, and sends signed-out users to the login destination.
 * Subclasses supply the top-level destination ids, which decide where the collapsible header
 * shows, where up navigation stops and whether reselecting a tab navigates. Back presses go first
 * to the visible child fragment, then to up navigation. Input and resume reset the view model's
 * timer, and its screenDimmed value drives window brightness, an overlay view and the realtime
 * database's online state.
 */
package com.jalletia.residential.tablet.ui.main.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.jalletia.residential.othctablet.R
import com.jalletia.residential.tablet.data.service.AppMonitorService
import com.jalletia.residential.tablet.ui.main.viewmodel.TabletViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.base.BaseFragment
import appconfig.AppBuildConfig
import container.AppContainer
import app.event.Event

@AndroidEntryPoint
abstract class BaseMainActivity : Hilt_BaseMainActivity() {

    lateinit var navController: NavController
    /**
     * Filled from setBottomNavBarId in onCreate; while empty, every destination counts as
     * non-top-level.
     */
    private var topLevelDest: Set<Int> = emptySet()
    /**
     * Built from topLevelDest with no drawer and a fallback that returns false; shared by the
     * action bar setup and navigateUp in goBack.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var analytics: FirebaseAnalytics

    /**
     * Scoped to this activity; it owns the timer reset here and the screenDimmed value observed in
     * onCreate.
     */
    private val viewModel: TabletViewModel by viewModels()
    @Inject lateinit var buildConfig: AppBuildConfig

    /**
     * A missing account or person details passes a null first name to the format.
     */
    override fun setSignInText(): String {
        return getString(
            R.string.signed_in_by, sessionStore.getAccount()?.personDetails?.firstName
        )
    }

    /**
     * Forwards every argument unchanged to tabletShowSnackBar, whose defaults let other callers
     * leave out title, action and duration.
     */
    override fun showSnackBar(message: String, title: String, actionString: String, runnable: Runnable?,
                              duration: Int)
        = tabletShowSnackBar(message = message, title = title, actionString = actionString, runnable = runnable, duration = duration)

    /**
     * A non-empty title sits bold on its own line above the message, so the text view allows three
     * lines with a title and two without. For example, title "Update" and message "Ready" give
     * "Update\nReady" with only "Update" bold. An action of exactly "Install" runs the runnable at
     * once and adds no button; any other non-empty action adds a button that only dismisses, and
     * the runnable is then unused.
     */
    fun tabletShowSnackBar(
        message: String,
        title: String = "",
        actionString: String = "",
        runnable: Runnable? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) {

        val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.coordinator_layout)
        val noOfLines: Int

        val snackBarMessage = SpannableStringBuilder()
        if (title != "") {
            snackBarMessage.append(title)
            // The span covers only the title because it is set before the newline and message are
            // appended; exclusive bounds keep later text from turning bold.
            snackBarMessage.setSpan(StyleSpan(Typeface.BOLD), 0, snackBarMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            snackBarMessage.append("\n")
            noOfLines = 3
        } else noOfLines = 2
        snackBarMessage.append(message)

        val snackbar = Snackbar.make(coordinatorLayout, snackBarMessage, duration)

        // Uses the Material library's own text view id inside the snackbar layout to change its
        // line limit and centring.
        val txtSnack = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        txtSnack.apply {
            maxLines = noOfLines
            gravity = Gravity.CENTER_HORIZONTAL
        }

        if (actionString == "Install") {
            // run the special runnable instead of showing an action
            runnable?.run()
        } else if (actionString != "")
        // any other non-empty action just dismisses the snackbar
        snackbar.setAction(actionString) { view: View? -> dismissSnackBar(snackbar, view) }
        // Applied whichever branch ran above.
        snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.snack_bar_text))
        snackbar.show()
    }

    /**
     * Runs from onCreate after the graph is set, so navigating to nav_login can succeed; a stored
     * user shows the side bar and tags analytics, otherwise the side bar is hidden and login is
     * shown.
     */
    private fun checkUserExists() {
        val loggedInUser = sessionStore.getUser()
        if (loggedInUser != null) {
            analytics = Firebase.analytics

            // The user id joins the app code, unit id and authentication id with underscores, for
            // example "code_12_34"; a user still waiting for a unit gives "code_null_34".
            analytics.setUserId(listOf(
                buildConfig.appCode,
                loggedInUser.unit?.id,
                loggedInUser.authentication.id).joinToString("_"))


            showSideBar(true)
            Log.d("User Exists", ">>>>> go to Main Activity")
        } else {
            showSideBar(false)
            navController.navigate(R.id.nav_login, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide status bar
        val decorView = window.decorView
        // ORs these flags into the current visibility, whereas onResume and resumeTimer set
        // exactly six flags; with IMMERSIVE the hidden bars come back only on an edge swipe.
        val uiOptions = decorView.systemUiVisibility or
                SYSTEM_UI_FLAG_IMMERSIVE or
                SYSTEM_UI_FLAG_LAYOUT_STABLE or
                SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        analytics = Firebase.analytics

        // Initialize
        topLevelDest = setBottomNavBarId()

        // These lookups run right after super.onCreate, so the content view with these ids must
        // already be set by then.
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        val collapsibleView = findViewById<View>(R.id.enable_collapsing_view) // shown only on top-level destinations

        // The cast requires main_container to hold a NavHostFragment; its controller must be taken
        // before setGraph below.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        navController = navHostFragment.navController

        // Basics
        navController.setGraph(R.navigation.app_navigation, null)

        // AppBar Configurations

        appBarConfiguration = AppBarConfiguration(topLevelDest, null) { false }

        // Setup
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        // Selecting a bottom item navigates through the controller; reselection is handled
        // separately below.
        NavigationUI.setupWithNavController(bottomNav, navController)
        // Clears the toolbar's own title and up icon so only the collapsing layout's title shows,
        // and shows the collapsible view only on top-level destinations; the controller also calls
        // this at once for the current destination when it is registered.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            toolbar.title = ""
            toolbar.navigationIcon = null
            if (!topLevelDest.contains(navController.currentDestination?.id)) {
                collapsibleView.visibility = View.GONE
            } else {
                collapsibleView.visibility = View.VISIBLE
            }
            collapsingToolbarLayout.title = destination.label
        }
        // Reselecting a tab navigates to its destination only from a non-top-level destination,
        // such as a detail screen inside that tab.
        bottomNav.setOnItemReselectedListener { item -> onNavItemSelected(this, item) }

        // Actions
        checkUserExists()
        // An always-enabled callback tied to this activity's lifecycle, so every system back press
        // goes to goBack, its result is discarded, and back never finishes the activity by itself.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { goBack() }
        })

        // Dim or restore the screen when the view model asks for it
        viewModel.screenDimmed.observe(this) { applyDimming(this, it) }
    }

    // Lets the visible child fragment handle the back press first
    private fun doBackPress(): Boolean {
        // Only the first visible fragment is asked; a visible fragment that is not a BaseFragment
        // allows back, and with none visible back is refused.
        for (fragment in navHostFragment.childFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                Log.e("Curr: ", fragment.toString())
                return if (fragment is BaseFragment) fragment.goBack() else true
            }
        }
        return false
    }

    /**
     * On a top-level destination it reports the press as handled without moving, so back does
     * nothing there; elsewhere it navigates up with the shared configuration.
     */
    private fun goBack() : Boolean {
        if (!doBackPress()) return false
        Log.e("Curr: ", navController.currentDestination?.id.toString())
        return if (topLevelDest.contains(navController.currentDestination?.id)) true
        else navController.navigateUp(appBarConfiguration)
    }

    /**
     * Navigates only when not already on dest_controls, so the same screen is not pushed again.
     */
    override fun goToHomeControls() {
        super.goToHomeControls()
        // Check if not currently in [Controls fragment] then move, otherwise don't move
        if (navController.currentDestination?.id != R.id.dest_controls) { navController.navigate(R.id.dest_controls, null) }
    }

    override fun goToScenes() {
        super.goToScenes()
        if (navController.currentDestination?.id != R.id.dest_scenes) { navController.navigate(R.id.dest_scenes, null) }
    }

    override fun goToSettings() { navController.navigate(R.id.dest_settings, null) }

    override fun onResume() {
        super.onResume()
        // Resuming counts as activity for the timer.
        viewModel.resetTimer()
        // Hide status bar
        val decorView = window.decorView
        // Replaces all visibility flags with this fixed set, dropping any others set earlier.
        val uiOptions = (SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_IMMERSIVE)
        decorView.systemUiVisibility = uiOptions
        // After 2000 ms onResumeAction checks the lifecycle again, so the event is sent only if
        // the activity is still resumed then.
        AppContainer.getInstance().scheduler.schedule({ onResumeAction(this) }, 2000L)

        showAppBar(true)
        showProgressBar(false)
    }

    override fun onSupportNavigateUp(): Boolean = goBack()

    /**
     * Restarts the timer, keeps the keyboard hidden and reapplies the same flags as onResume.
     */
    fun resumeTimer() {
        viewModel.resetTimer()

        // Set the SoftInputMode for the entire window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Hide status bar
        val decorView = window.decorView
        val uiOptions = (SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_IMMERSIVE)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Called for every touch, key or trackball event, so any input restarts the timer.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        viewModel.resetTimer()
    }

    // Extras
    fun stopTimer() {
        // Cancels and clears the view model's timer directly; the next input or resume calls
        // resetTimer again.
        viewModel.run {
            timer?.cancel()
            timer = null
        }
    }

    companion object {
        private fun dismissSnackBar(snackbar: Snackbar, v: View?) {
            snackbar.dismiss()
        }

        @JvmStatic
        private fun onNavItemSelected(activity: BaseMainActivity, menuItem: MenuItem) {
            val destination = activity.navController.currentDestination
            // Same top-level test as goBack, on the destination before navigating.
            if (!activity.topLevelDest.contains(if (destination == null) null else destination.id)) {
                NavigationUI.onNavDestinationSelected(menuItem, activity.navController)
            }
        }

        @JvmStatic
        private fun onResumeAction(activity: BaseMainActivity) {
            // Covers the case where the 2-second delay outlasts the resumed state, for example
            // after onPause.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                activity.logger.debug { "Starting service >> OnResume() Sending foreground event " }
                AppMonitorService.sendEvent(Event(0), activity)
            }
        }

        @JvmStatic
        private fun applyDimming(activity: BaseMainActivity, dimEnabled: Boolean) {
            val sessionStore = activity.sessionStore
            val value: String? = sessionStore.getValue("SessionStore.APP_DIM_PERCENTAGE")
            // A missing or empty setting means 70 percent.
            val percent: Int = if (value.isNullOrEmpty()) 70 else value.toInt()

            // now that we have values and fallbacks, lets get the params related to screens brightness
            val layoutParamsInstance: WindowManager.LayoutParams = activity.getWindow().getAttributes()

            val dimmer: View = activity.findViewById(R.id.view_fake_dimmer)
            // With 70 percent, brightness becomes 0.3 and the overlay alpha (0.7 × 255).toInt() =
            // 178, so both the real brightness and the overlay darken the screen.
            if (dimEnabled) {
                val dimFraction = percent / 100.0f
                layoutParamsInstance.screenBrightness = 1.0f - dimFraction
                dimmer.visibility = View.VISIBLE // enable the dimmer view
                //apply the dimming percentage to the drawable alpha
                dimmer.getBackground().setAlpha((dimFraction * 255).toInt())

                // Dimming takes the realtime database offline and undimming brings the same
                // instance back online.
                val db = FirebaseDatabase.getInstance("https://realtime-data.example/")
                db.goOffline()
                activity.logger.info { "Screen Dimmed, firebase went offline" }
            } else {
                // Sets full brightness rather than restoring any earlier window value.
                layoutParamsInstance.screenBrightness = 1.0f
                dimmer.visibility = View.GONE
                val db = FirebaseDatabase.getInstance("https://realtime-data.example/")
                db.goOnline()
                activity.logger.info { "Screen Resumed, firebase goes back online" }
            }


            //Saving the screen's brightness level to its window
            activity.getWindow().setAttributes(layoutParamsInstance)

        }
    }

    /**
     * Supplies the top-level destination ids; read once in onCreate before any navigation setup.
     */
    abstract fun setBottomNavBarId(): Set<Int>

}
