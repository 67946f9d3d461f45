/*
 * Runs the tablet's main screen, handling navigation, gate shortcuts and setup of the door
 * intercom on top of the shared base activity. initializeIntercom is the entry point: it registers
 * the view-model observers once, asks for the microphone permission, and checks the session flags.
 * If host, port and activation code are all stored, it starts a call right away. Otherwise it
 * fetches device info from the server, and the static handlers in the companion store the results
 * and move to the next step. All of this state lives in sessionStore under plain string keys.
 */
package com.jalletia.residential.tablet.ui.main.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.intercom.call.CallController
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel
import com.jalletia.residential.othctablet.R
import comelit.ComelitInfo
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogResultListener
import app.dispatch.DispatchRunnable
import intercom.IntercomCallback
import app.call2.KeyValue
import push.PushMessage
import session.DialogFactory
import session.Entity
import session.Permission
import session.PermissionResultCallback
import session.PermissionUtils
import session.Resource
import session.ResponseCode
import app.activity.ActivityActionTask
import app.activity.ExternalUnitDialogRunnable
import app.activity.MainActivityObserver
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Injected by Hilt before onCreate returns. It is used for calls, disconnects, and the pending
     * push message.
     */
    @Inject
    lateinit var intercomManager: CallController

    /**
     * Registered in onCreate because the Activity Result API only accepts registration before the
     * activity is started. It is launched on every initializeIntercom call.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    private val viewModel: IntercomViewModel by viewModels()

    /**
     * Guards initObservers so that repeated intercom setups do not add a second observer to the
     * same LiveData.
     */
    private var observersAdded = false


    /**
     * These are the destination ids the base activity treats as bottom-bar destinations.
     */
    override fun setBottomNavBarId(): Set<Int> {
        return setOf(R.id.dest_login, R.id.dest_controls, R.id.dest_scenes, R.id.dest_camera_split_screen)
    }

    /** The tablet shows its side bar and never the phone's bottom bar, whichever screen asks for it. */
    override fun showBottomNavBar(show: Boolean) = super.showBottomNavBar(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestPermissionResult = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(
                null,
                Permission.RecordAudioPermission,
                this,
                getString(R.string.dialog_permission_default_message)
            )
        )

        // On the first run the stored value is an empty string, so the intercom defaults to
        // enabled. A stored "false" from deactivateIntercom is left as it is.
        if (sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED") == "") {
            sessionStore.putPlainString("SessionStore.IS_COMELIT_ENABLED", true.toString())
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        logger.debug { "MainActivity >>> New Intent" }

        // Replaces the launch intent so that later getIntent calls see this one. A pushed message
        // is not handled here; it is parked on the controller's handler as its pending message.
        setIntent(intent)
        intent?.getParcelableExtra<PushMessage>("message")?.let {
            intercomManager.handler.pendingMessage = it
        }
    }

    /**
     * The base action runs first. Navigation happens only when cameras are not already on screen,
     * so tapping again does not stack a second copy.
     */
    override fun goToCameras() {
        super.goToCameras()
        if (navController.currentDestination?.id != R.id.dest_camera_split_screen)
            navController.navigate(R.id.dest_camera_split_screen, null, null)
    }

    /**
     * Unlike goToCameras, this does not call the base implementation. It only navigates, and skips
     * that when already on the destination.
     */
    override fun goToSmartControls() {
        if (navController.currentDestination?.id != R.id.dest_smart_controls)
            navController.navigate(R.id.dest_smart_controls, null, null)
    }

    /**
     * The cameras button and quick controls are shown on every call, but the four observers are
     * attached only once. Each observer carries its own index (0 to 3) for the stream it watches.
     */
    private fun initObservers() {
        showCamerasButton(true)
        showQuickControls(true)
        if (observersAdded) return
        observersAdded = true
        viewModel.stateLiveData.observe(this, MainActivityObserver(this, 0))
        viewModel.statusLiveData.observe(this, MainActivityObserver(this, 1))
        viewModel.commandLiveData.observe(this, MainActivityObserver(this, 2))
        viewModel.openDoorLiveData.observe(this, MainActivityObserver(this, 3))
    }

    /**
     * doCall names the target of the call; gate triggers pass "MAIN", "SIDE" or "PARCEL", and an
     * empty string means a plain connect. The caller's callback wins over comelitCallBack.
     */
    fun initializeIntercom(doCall: String = "", callback: IntercomCallback? = null) {
        initObservers()
        PermissionUtils.launchPermissions(
            requestPermissionResult,
            Permission.RecordAudioPermission
        )

        val user = sessionStore.getUserData()
        // A missing value counts as disabled, just like an empty one.
        val isEnable = sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED") ?: ""

        // Three conditions must all hold: the flag must be exactly "true", a user must be logged
        // in, and that user's roles must include "tenant".
        if (isEnable == "true" && user != null && user.roles.contains("tenant")) {
            // All three connection values must be non-empty before a call starts. If any one is
            // blank, for example the code after deactivateIntercom, the device info is fetched
            // again instead.
            if (sessionStore.getPlainString("SessionStore.COMELIT_HOST") != "" &&
                sessionStore.getPlainString("SessionStore.COMELIT_PORT") != "" &&
                sessionStore.getPlainString("SessionStore.COMELIT_ACTIVATE") != ""
            ) {
                if (callback !== null) {
                    intercomManager.startCall(doCall, callback)
                } else {
                    intercomManager.startCall(doCall, comelitCallBack)
                }
            } else {
                // On this path, doCall and the caller's callback are not kept. The call started
                // later by onComelitSessionReady uses an empty target and comelitCallBack.
                viewModel.fetchComelitInfo()
            }
        } else {
            // Only a request that names a target gets feedback. A plain setup that is not allowed
            // returns silently.
            if (doCall != "") {
                showProgressBar(false)
                showSnackBar("Comelit is not enabled or is not tenant user.")
            }
        }
    }

    /**
     * The controller's callbacks are wrapped in runOnUiThread so that the UI work runs on the main
     * thread whichever thread reports the event. The index given to each task picks the action.
     * The connecting, started and ended events are ignored.
     */
    val comelitCallBack = object : IntercomCallback {
        override fun onDisconnected() {
            runOnUiThread(ActivityActionTask(this@MainActivity, 0))
        }

        override fun onConnected() {
            runOnUiThread(ActivityActionTask(this@MainActivity, 1))
        }

        override fun onConnectionError() {
            runOnUiThread(ActivityActionTask(this@MainActivity, 2))
        }

        override fun onSelectExternalUnit(list: List<KeyValue>, listener: DialogResultListener?) {
            runOnUiThread(ExternalUnitDialogRunnable(this@MainActivity, list, listener, 0))
        }

        override fun onConnecting() {}

        override fun onCallStarted() {}

        override fun onCallEnded() {}
    }

    /**
     * Disables the flag and disconnects before clearing the stored code. It then shows the
     * progress bar while the view model runs its request.
     */
    fun deactivateIntercom() {
        sessionStore.putPlainString("SessionStore.IS_COMELIT_ENABLED", false.toString())
        intercomManager.disconnect()
        sessionStore.putPlainString("SessionStore.COMELIT_ACTIVATE", "")

        if (sessionStore.getPlainString("SessionStore.COMELIT_ACTIVATE") != "") {
            showProgressBar(true)
            viewModel.requestStatus()
        } else {
            showProgressBar(true)
            viewModel.deactivateComelit()
        }
    }

    companion object {
        @JvmStatic
        fun onComelitInfoReceived(activity: MainActivity, result: Resource<Entity<ComelitInfo>>) {
            when (result.status) {
                ResponseCode.SUCCESS -> {
                    activity.showProgressBar(false)
                    // A success result is expected to carry data. The entity supplies all three
                    // stored values.
                    val deviceData: ComelitInfo = result.data!!.entity

                    //Save device data
                    activity.sessionStore.putPlainString(
                        "SessionStore.COMELIT_HOST",
                        deviceData.vendorHost
                    )
                    activity.sessionStore.putPlainString(
                        "SessionStore.COMELIT_PORT",
                        deviceData.vendorPort
                    )
                    activity.sessionStore.putPlainString(
                        "SessionStore.COMELIT_ACTIVATE",
                        deviceData.commCode
                    )

                    activity.showProgressBar(true)
                    activity.viewModel.activateComelit(deviceData)
                }

                else -> {
                    activity.showProgressBar(false)
                    Log.e("Failure", result.code.toString())
                    activity.showSnackBar(result.message!!)

                    if (activity.sessionStore.getPlainString("SessionStore.COMELIT_ACTIVATE")
                            .isNullOrEmpty()
                    ) {
                        activity.showComelitErrorDialog()
                        activity.sessionStore.putPlainString(
                            "SessionStore.IS_COMELIT_ENABLED",
                            false.toString()
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onComelitActivated(activity: MainActivity, result: Resource<Entity<ComelitInfo>>) {
            when (result.status) {
                ResponseCode.SUCCESS -> {
                    activity.showProgressBar(false)
                    val deviceData: ComelitInfo = result.data!!.entity
                    activity.sessionStore.putPlainString("SessionStore.COMELIT_ACTIVATE", deviceData.commCode)
                    activity.viewModel.requestStatus()
                }

                else -> {
                    activity.showProgressBar(false)
                    Log.e("Failure", result.code.toString())
                    activity.showSnackBar(result.message!!)
                }
            }
        }

        @JvmStatic
        fun onComelitSessionReady(activity: MainActivity, result: Resource<*>) {
            when (result.status) {
                ResponseCode.SUCCESS -> {
                    activity.showProgressBar(false)
                    activity.intercomManager.startCall("", activity.comelitCallBack)
                }

                else -> {
                    activity.showProgressBar(false)
                    Log.e("Failure", result.code.toString())
                    activity.showSnackBar(result.message!!)

                    if (activity.sessionStore.getPlainString("SessionStore.COMELIT_ACTIVATE")
                            .isNullOrEmpty()
                    ) {
                        activity.showComelitErrorDialog()
                        activity.sessionStore.putPlainString(
                            "SessionStore.IS_COMELIT_ENABLED",
                            false.toString()
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onComelitInfoCleared(activity: MainActivity, result: Resource<*>) {
            when (result.status) {
                ResponseCode.SUCCESS -> {
                    activity.showProgressBar(false)
                    activity.sessionStore.putPlainString("SessionStore.COMELIT_HOST", "")
                    activity.sessionStore.putPlainString("SessionStore.COMELIT_PORT", "")
                    activity.sessionStore.putPlainString("SessionStore.COMELIT_ACTIVATE", "")
                }

                else -> {
                    activity.showProgressBar(false)
                    Log.e("Failure", result.code.toString())
                    activity.showSnackBar(result.message!!)
                }
            }
        }
    }

    /**
     * A cancelable error dialog with a single OK button, shown on the support fragment manager.
     */
    fun showComelitErrorDialog() {
        supportFragmentManager.let {
            DialogFactory.createDialog(
                title = this@MainActivity.getString(R.string.error),
                bodyText = this@MainActivity.getString(R.string.intercom_activation_code_error),
                positiveBtnTxt = this@MainActivity.getString(R.string.ok),
                cancelable = true
            ).show(it, "")
        }
    }

    override fun triggerMainGate() {
        triggerGate("MAIN")
    }

    override fun triggerParcelBox() {
        triggerGate("PARCEL")
    }

    override fun triggerSideGate() {
        triggerGate("SIDE")
    }

    /**
     * The gate key does two jobs. It becomes the call target passed through initializeIntercom,
     * and it picks the localized name used in messages. An unknown key still starts a call, with
     * "No such gate" as its display name.
     */
    private fun triggerGate(gate: String) {
        showProgressBar(true)

        val gateName = when (gate) {
            "MAIN" -> this.getString(R.string.quick_actions_main_gate)
            "SIDE" -> this.getString(R.string.quick_actions_side_gate)
            "PARCEL" -> this.getString(R.string.quick_actions_parcel_box)
            else -> "No such gate"
        }
        // This callback replaces comelitCallBack for the gate request. It adds onGateOpened, which
        // passes the gate name to DispatchRunnable, and onNotConfigured, which shows a snackbar.
        initializeIntercom(gate, object : IntercomCallback {
            override fun onDisconnected() {
                runOnUiThread(ActivityActionTask(this@MainActivity, 3))
            }

            override fun onConnected() {
                runOnUiThread(ActivityActionTask(this@MainActivity, 4))
            }

            override fun onConnectionError() {}

            override fun onSelectExternalUnit(list: List<KeyValue>, listener: DialogResultListener?) {
                runOnUiThread(ExternalUnitDialogRunnable(this@MainActivity, list, listener, 1))
            }

            override fun onGateOpened() {
                runOnUiThread(DispatchRunnable(this@MainActivity, gateName))
            }

            override fun onNotConfigured() {
                showSnackBar("Your account is not configured to control $gateName")
            }

            override fun onConnecting() {}

            override fun onCallStarted() {}

            override fun onCallEnded() {}
        })
    }
}
