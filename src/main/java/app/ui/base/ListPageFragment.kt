/*
 * Base for list screens built on one shared layout. viewBindingRoot inflates that layout and
 * stores the binding, swipe-to-refresh calls the subclass's refreshPage, and showLoadingBar
 * toggles the loading bar. viewBinding is assigned in onCreateView, so initListeners and
 * showLoadingBar must run after that.
 */
package app.ui.base

import android.view.View
import android.view.ViewGroup
import com.jalletia.resi_common.databinding.FragmentListPageBinding

abstract class ListPageFragment : BaseFragment() {
    lateinit var viewBinding: FragmentListPageBinding
    var currentPage = -1

    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            refreshPage()
        }
    }

    abstract fun refreshPage()

    fun showLoadingBar(show: Boolean) {
        if(show) {
            viewBinding.loadingBar.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            viewBinding.loadingBar.visibility = View.GONE
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = FragmentListPageBinding.inflate(layoutInflater, container, false)

        return viewBinding.root
    }


}
