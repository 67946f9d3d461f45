package app.callbacks

import android.os.CountDownTimer
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel

//Timer which counts down 5 seconds and doesn't update on tick;
//when finished it clears the view model's resend timer
class ResendDelayTimer(val viewModel: VerifySubUserViewModel) : CountDownTimer(5000, 5000) {

    override fun onTick(millis: Long) {
    }

    override fun onFinish() {
        viewModel.resendTimer = null
        // Posts to mutableTimerStatus, not the mutableResendStatus used by CodeExpiryTimer.
        viewModel.mutableTimerStatus.postValue(VerifySubUserViewModel.TimerStatus(0L, true))
    }
}
