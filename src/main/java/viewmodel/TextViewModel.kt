package viewmodel

import androidx.lifecycle.LiveData
import app.ui.base.BaseViewModel
import session.SingleLiveEvent

class TextViewModel : BaseViewModel() {
    /**
     * The QR scanner writes here; observers only see the LiveData view.
     */
    val mutableText = SingleLiveEvent<String>()
    val text: LiveData<String> = mutableText
}
