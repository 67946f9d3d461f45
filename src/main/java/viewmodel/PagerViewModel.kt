package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The page a pager shows, shared by the pager and its pages: the pager sets it as pageIndex,
 * the pages read it as selectedPage.
 */
class PagerViewModel : ViewModel() {
    val pageIndex = MutableLiveData<Int?>()
    val selectedPage: MutableLiveData<Int?> get() = pageIndex
}
