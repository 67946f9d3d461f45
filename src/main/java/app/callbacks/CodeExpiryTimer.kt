package app.callbacks

import android.os.CountDownTimer
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel

//Timer which posts the remaining seconds every second
//and reports completion after 120 seconds
class CodeExpiryTimer(val viewModel: VerifySubUserViewModel) : CountDownTimer(120000, 1000) {

    override fun onTick(millis: Long) {
        // Integer division floors: 119600 ms left reports 119 seconds, not 120.
        viewModel.mutableResendStatus.postValue(VerifySubUserViewModel.TimerStatus(millis / 1000,false))
    }

    override fun onFinish() {
        viewModel.mutableResendStatus.postValue(VerifySubUserViewModel.TimerStatus(0L, true))
    }
}
