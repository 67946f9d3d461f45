/*
 * Shows a read-only list of DeviceEvent entries passed in the fragment arguments, along with a
 * fixed disclaimer. When the list is empty or missing, it shows a no-record message instead.
 * Pull-to-refresh only clears the spinner; nothing is reloaded.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import app.scene.ui.HistoryAdapter
import automation.DeviceEvent
import com.jalletia.resi_smart_controls.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.SessionStore

@AndroidEntryPoint
class DeviceHistoryFragment : Hilt_DeviceHistoryFragment() {
    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var historyAdapter: HistoryAdapter
    private var historyList = arrayListOf<DeviceEvent>()

    override fun refreshPage() {
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun initObservers() {
        arguments?.let {
            // A missing key falls back to an empty list, which shows the no-record text; if
            // arguments themselves are null, the list stays empty and tvEmpty keeps its layout
            // default.
            historyList = it.getParcelableArrayList("BUNDLE_ARGS_SMART_DEVICE_HISTORY") ?: arrayListOf()
            if(historyList.size > 0) {
                viewBinding.tvEmpty.visibility = View.GONE
            } else {
                viewBinding.tvEmpty.text = getString(R.string.controls_history_no_record)
                viewBinding.tvEmpty.visibility = View.VISIBLE
            }
        }

        // The adapter is built after the arguments are read, so it always receives the final list.
        historyAdapter = HistoryAdapter().apply {
            setItems(historyList)
        }
        viewBinding.recyclerView.adapter = historyAdapter
        viewBinding.tvDisclaimer.visibility = View.VISIBLE
        viewBinding.tvDisclaimer.text = getString(R.string.controls_history_disclaimer)
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }


}
