/*
 * Writes the dialog's result into the shared DrarezaManager. On SUCCESS it dismisses dialogs,
 * saves the trusted device as JSON and its installation id in secure storage, then sets
 * associationState. USER_CANCELLED only clears loadingState.
 */
package config

import app.association.AuthResult
import app.drareza.associate.AssociateDeviceDialogFragment
import com.google.gson.Gson
import com.jalletia.drareza.model.TrustedDevice

/**
 * The manual association dialog's outcome: a trusted device is stored and the device counts as
 * associated; a cancel ends the loading.
 */
class SetupDialogCallback(val manager: DrarezaManager) : AssociateDeviceDialogFragment.AssociateDeviceCallback {
    override fun onDeviceAssociated(authResult: AuthResult, trustedDevice: TrustedDevice?) {
        DrarezaLogHolder.log.info(DeviceEventLog(authResult))
        when (authResult) {
            AuthResult.SUCCESS -> {
                manager.dismissDialogs()
                if (trustedDevice != null) {
                    manager.sessionStore.putSecureString("SessionStore.TRUSTED_DEVICE", Gson().toJson(trustedDevice))
                    // A null installationId throws here, after the JSON has already been saved.
                    manager.sessionStore.putSecureString("SessionStore.INSTALLATION_ID", trustedDevice.installationId!!)
                }
                DrarezaLogHolder.log.info(SetupSuccessLog)
                // Set even when trustedDevice is null and nothing was stored.
                manager.associationState.value = true
            }
            AuthResult.USER_CANCELLED -> manager.loadingState.value = false
        }
    }
}
