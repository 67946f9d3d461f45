package listener

import app.association.AssociationController
import app.association.AssociationResult
import auth.AssociationFlow
import com.google.gson.Gson
import com.jalletia.drareza.model.TrustedDevice
import com.jalletia.residential.othctablet.R
import config.DrarezaLogHolder
import config.DrarezaManager
import config.SetupSuccessRetryLog
import engine.EngineContext
import session.DialogFactory

/**
 * DrarezaManager's listener for the automatic association (request code, library, trusted device):
 * kind 18 of app.support.MultiCallback on its own. SUCCESS stores the trusted device and its
 * installation id, USER_CANCELLED tells the user the device isn't authorised, FAILED falls back to
 * the manual association dialog.
 */
class KeypascoListener(val manager: DrarezaManager) : AssociationController.AssociationListener, AssociationFlow {
    override fun onAuthStateChanged(result: AssociationResult, trustedDevice: TrustedDevice?) {
        when (result) {
            AssociationResult.SUCCESS -> {
                manager.dismissDialogs()
                manager.loadingState.value = true
                DrarezaLogHolder.log.info(SetupSuccessRetryLog)
                val condoSessionInfo = EngineContext.getInstance().condoSessionInfo
                // An existing trusted device is never overwritten here.
                if (trustedDevice != null && condoSessionInfo.trustedDevice == null) {
                    manager.sessionStore.putSecureString("SessionStore.TRUSTED_DEVICE", Gson().toJson(trustedDevice))
                    manager.sessionStore.putSecureString("SessionStore.INSTALLATION_ID", trustedDevice.installationId!!)
                }
            }
            AssociationResult.USER_CANCELLED -> {
                val context = manager.serverConfig.context
                DialogFactory.createDialog(
                    title = context.getString(R.string.unauthenticated_device),
                    desc = context.getString(R.string.error_not_authorised),
                    okText = context.getString(R.string.ok)
                ).show(manager.context.supportFragmentManager, "")
            }
            AssociationResult.FAILED -> manager.showDeviceSetupDialog()
        }
    }
}
