package viewmodel

import androidx.lifecycle.LiveData
import app.ui.base.BaseViewModel
import session.SingleLiveEvent

class TextViewModel : BaseViewModel() {
    /**
     * Writes stay inside this class; observers only see the LiveData view.
     */
    private val mutableText = SingleLiveEvent<String>()
    val text: LiveData<String> = mutableText
}
