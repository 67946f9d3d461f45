/*
 * Coordinates trusted-device association and session refresh for the signed-in resident, and
 * reports progress through SingleLiveEvent flags. initialize and refreshSession store the activity
 * that the dialog and keyboard code later read, so one of them must run before
 * showDeviceSetupDialog or dismissDialogs. Every path that opens a dialog or sends a request first
 * calls initializeConfig. initializeConfig builds a CondoSessionInfo from SessionStore and
 * ServerConfig and writes it into the shared EngineContext singleton. initialize then either asks
 * the server for a request code, when an installation id is stored, or opens the setup dialog.
 * refreshSession opens a process dialog and is guarded against overlapping calls.
 */
package config

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.association.AssociationController
import app.association.AssociationCodeCallback
import app.drareza.associate.AssociateDeviceDialogFragment
import app.drareza.associate.DrarezaProcessDialog
import com.google.gson.JsonObject
import engine.CondoSessionInfo
import engine.EngineContext
import listener.KeypascoListener
import okhttp3.OkHttpClient
import session.SessionStore
import session.SingleLiveEvent
import androidx.appcompat.app.AppCompatActivity

class DrarezaManager(val okHttpClient: OkHttpClient, val serverConfig: ServerConfig,
                               val sessionStore: SessionStore){

    /**
     * Each callback receives this manager, so it can reach its state events and dialogs.
     */
    val installListener = KeypascoListener(this)

    val setupDialogListener = SetupDialogCallback(this)

    val refreshDialogListener = RefreshDialogCallback(this)

    /**
     * Reading this before initialize or refreshSession has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: AppCompatActivity

    var associationState = SingleLiveEvent<Boolean>()

    var loadingState = SingleLiveEvent<Boolean>()

    var requiredState = SingleLiveEvent<Boolean>()

    var refreshingState = SingleLiveEvent<Boolean>()

    var deviceAuthState = SingleLiveEvent<Boolean>()

    var sessionState = SingleLiveEvent<Boolean>()

    /** True when the device-authentication library lacks a permission; screens read it under both names. */
    val permissionRequestState = SingleLiveEvent<Boolean>()
    /**
     * Returns the same event instance, so observing either name sees the same values.
     */
    val permissionRequired get() = permissionRequestState

    var deviceSetupDialog: AssociateDeviceDialogFragment? = null

    var refreshDialog : DrarezaProcessDialog? = null

    fun initialize(activity: AppCompatActivity){
        this.context = activity

        // Without user data, only context is set and nothing else happens.
        sessionStore.userData ?: return

        // A non-empty stored installation id leads to the request-code call; an empty one leads to
        // the setup dialog.
        if(sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID") != ""){
            // Without a unit, this returns silently, with no request, no dialog and no state
            // change.
            if (sessionStore.userData?.unit == null) return
            // Must run before the block below, which casts the condoSessionInfo that this call
            // writes into EngineContext.
            initializeConfig()
            val association = AssociationController(context, installListener)

            (EngineContext.getInstance().condoSessionInfo as CondoSessionInfo).run {
                // Ask the server for a trusted-device request code
                val path = "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests/request-code"
                    .replace("{condoId}", this.condoId.toString())
                    .replace("{unitId}", this.unitId.toString())
                    .replace("{residentId}", this.authenticationId.toString())
                val body = JsonObject()
                body.addProperty("installationId", this.installationId)
                // The URL joins the engine base URL, which already ends in "/api" with no trailing
                // slash, to the filled path. For example, condoId 5, unitId 7 and authenticationId
                // 9 give
                // "/condos/5/condo-units/7/residents/9/trusted-device-requests/request-code". The
                // response goes to AssociationCodeCallback, which is given the controller.
                association.api.requestCode(this.baseUrl + path, body).enqueue(AssociationCodeCallback(association))
            }

        }else{
            showDeviceSetupDialog()
        }
    }

    fun initializeConfig() {
        val userData = sessionStore.userData ?: return
        val unitData = userData.unit ?: return
        val log = DrarezaLogHolder.log
        log.info(InitializingLog)
        val engineContext = EngineContext.getInstance()
        // Only trailing slashes are trimmed before "/api" is added. For example, "host" + "/app/"
        // becomes "host/app", then "host/app/api".
        val baseUrl = (serverConfig.baseUrl + serverConfig.apiPath).trimEnd('/') + "/api"
        val condoId = serverConfig.condoId
        val unitId = unitData.id
        val authenticationId = userData.authentication.id
        // installationId and alias stay null unless a non-empty installation id is stored.
        val installationId: String?
        val alias: String?
        if (sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID") != "") {
            log.info(HasInstallationIdLog)
            installationId = sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID")
            // Prefers the profile's first name and falls back to the resident account's user name.
            alias = sessionStore.getUserProfileOrNull()?.personDetails?.firstName ?: userData.residentAccount.userName
        } else {
            installationId = null
            alias = null
        }
        log.info(InitializeWithConfigLog)
        if (baseUrl == null) {
            throw IllegalArgumentException("URL is null")
        }
        // A zero condoId, a null or zero authentication or unit id, or a missing client throws
        // IllegalArgumentException. Callers here do not catch it.
        if (condoId == 0L) {
            throw IllegalArgumentException("condoID is 0")
        }
        if (authenticationId == null || authenticationId == 0L) {
            throw IllegalArgumentException("authenticationID is 0")
        }
        if (unitId == null || unitId == 0L) {
            throw IllegalArgumentException("unitID is 0")
        }
        if (okHttpClient == null) {
            throw IllegalArgumentException("okHttpClient is null")
        }
        // Overwrites the shared session info on every call, and initialize reads it right back.
        engineContext.condoSessionInfo =
            CondoSessionInfo(
                baseUrl = baseUrl,
                condoId = condoId,
                unitId = unitId,
                authenticationId = authenticationId,
                false,
                okHttpClient = okHttpClient,
                preferenceType = "CONDO_WITH_ID",
                installationId = installationId,
                alias = alias
            )
    }

    fun dismissDialogs(){
        // The setup dialog may never have been shown, so it is dismissed only when attached.
        deviceSetupDialog?.takeIf { it.isAdded }?.dismiss()
        refreshDialog?.dismiss()
        // With no focused view, the keyboard-hiding step is skipped.
        val view: View? = context.currentFocus
        view?.run {
            val service = ContextCompat.getSystemService(
                this@DrarezaManager.context,
                InputMethodManager::class.java
            ) as InputMethodManager
            service.hideSoftInputFromWindow(windowToken, 0)
        }
    }


    fun refreshSession(activity: AppCompatActivity){

        // With no unit, only refreshingState is cleared; sessionState is left as it was.
        if(sessionStore.userData?.unit == null){
            DrarezaLogHolder.log.info(NoUnitLog)
            refreshingState.value = false
            return
        }

        // An authMethod of "NONE" means no Drareza check is needed, so the session is also
        // reported false.
        if(sessionStore.userData?.unit?.authMethod == "NONE"){
            DrarezaLogHolder.log.info(NotRequiredLog)
            refreshingState.value = false
            sessionState.value = false
            return
        }

        // Set only after the early returns, so those paths keep the previous activity.
        this.context = activity

        // refreshingState is the in-progress guard. A call made while it is true opens no second
        // dialog and instead resets both refreshingState and requiredState to false.
        if(refreshingState.value != true){

            DrarezaLogHolder.log.info(RefreshingLog)

            refreshingState.value = true

            // Refreshes the engine config before the dialog starts.
            initializeConfig()
            DrarezaProcessDialog(refreshDialogListener).run {
                this.arguments = Bundle()
                this@DrarezaManager.refreshDialog = this
                DrarezaLogHolder.log.info(ShowRefreshDialogLog)
                // The fragment's canonical class name is the tag. Unlike the setup dialog, this
                // one is shown without a lifecycle check.
                this.show(activity.supportFragmentManager, DrarezaProcessDialog::class.java.canonicalName)
            }
        }else{
            DrarezaLogHolder.log.info(RefreshParallelCallLog)
            refreshingState.value = false
            requiredState.value = false
        }
    }

    fun showDeviceSetupDialog(){
        initializeConfig()
        AssociateDeviceDialogFragment(setupDialogListener).run {
            this.arguments = Bundle()
            // The reference is kept even when the dialog is not shown, which is why dismissDialogs
            // checks isAdded.
            deviceSetupDialog = this
            // Before RESUMED, the dialog is created but not shown, and nothing here retries.
            if (this@DrarezaManager.context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                this.show(this@DrarezaManager.context.supportFragmentManager, AssociateDeviceDialogFragment::class.java.canonicalName)
            }
        }
    }

    /**
     * These suppliers are passed to KLogger.info, which invokes them only when info logging is
     * enabled.
     */
    object InitializingLog : () -> Any{
        override fun invoke(): Any = "Drareza >>> initializing configuration"
    }

    object HasInstallationIdLog : () -> Any{
        override fun invoke(): Any = "Drareza >>> Has Installation ID"
    }

    object InitializeWithConfigLog : () -> Any{
        override fun invoke(): Any = "Drareza >>> Initialize with config"
    }

    object NoUnitLog : () -> Any{
        override fun invoke(): Any = "Drareza >>> No Unit"
    }

    object NotRequiredLog : () -> Any{
        override fun invoke(): Any = "Drareza >>> Not Required"
    }

    object RefreshingLog : () -> Any{
        override fun invoke(): Any = "Drareza >>> do refresh"
    }

    object ShowRefreshDialogLog : () -> Any{
        override fun invoke(): Any = "Drareza >>> Show Drareza refresh dialog"
    }

    object RefreshParallelCallLog : () -> Any{
        override fun invoke(): Any = "Refresh Drareza Session Parallel Call"
    }

}
