package config

import api.ErrorDetail
import app.association.ValidationStatus
import app.drareza.associate.DrarezaProcessDialog
import com.jalletia.drareza.model.DrarezaInfo

/**
 * The session refresh's outcome. Only a renewed, authenticated and associated device sets
 * associationState true (the screens then unlock device commands); a device found not associated
 * or not authenticated goes through association again, with commands left locked; a unit that
 * needs no device trust gets sessionState false; a missing permission asks the screens for it.
 */
class RefreshDialogCallback(val manager: DrarezaManager) : DrarezaProcessDialog.DrarezaSessionRefreshCallback {
    override fun onResult(status: ValidationStatus, newAddedSession: DrarezaInfo?, errDetail: ErrorDetail?) {
        manager.refreshingState.value = false
        when (status) {
            ValidationStatus.SUCCESS -> {
                DrarezaLogHolder.log.info(DrarezaSuccessLog)
                manager.associationState.value = true
            }
            ValidationStatus.NOT_ASSOCIATED -> {
                DrarezaLogHolder.log.info(DrarezaNotAssociatedLog)
                manager.initialize(manager.context)
            }
            ValidationStatus.NOT_AUTHENTICATE -> {
                DrarezaLogHolder.log.info(DrarezaNotAuthenticatedLog)
                manager.initialize(manager.context)
            }
            ValidationStatus.NOT_REQUIRED -> {
                DrarezaLogHolder.log.info(DrarezaNotRequiredLog)
                manager.sessionState.value = false
            }
            ValidationStatus.PERMISSION_ERROR -> manager.permissionRequestState.value = true
            ValidationStatus.ERROR -> DrarezaLogHolder.log.warn(DrarezaErrorLog)
        }
    }
}
