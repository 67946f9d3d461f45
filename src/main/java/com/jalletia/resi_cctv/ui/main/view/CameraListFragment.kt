/*
 * Shows the cameras in a three-column grid and opens the camera view when one is tapped.
 * initObservers sets the disclaimer from config, subscribes to the view model's cameraList, wires
 * the adapter and layout, and then calls refreshPage. refreshPage starts a load only when the
 * session store holds user data. Each emitted Resource reaches handleCameraState, which clears the
 * progress and swipe indicators, puts the list into the adapter on success or shows an error
 * otherwise, and then toggles the empty-state view.
 */
package com.jalletia.resi_cctv.ui.main.view

import adapter.CameraAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listeners.CategoryClickListener
import model.Camera
import resources.R
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.ResponseCode as Status
import config.CameraListBuildConfig

@AndroidEntryPoint
class CameraListFragment : Hilt_CameraListFragment() {

    private lateinit var cameraAdapter: CameraAdapter
    /**
     * Starts empty so the adapter and the empty-state check have a list before the first load;
     * each successful load replaces it rather than changing it in place.
     */
    private var cameraList: ArrayList<Camera> = ArrayList()

    private val viewModel: CameraListViewModel by viewModels()

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var config: CameraListBuildConfig

    override fun initObservers() {
        logger.debug { "Community Camera: ${config.isCommunity}" }
        viewBinding.cameraListDisclaimer.apply {
            // Only community builds show the disclaimer text; in other builds the view is GONE and
            // takes no space.
            when (config.isCommunity) {
                true -> {
                    visibility = View.VISIBLE
                    text = getString(R.string.cameras_disclaimer)
                }
                false -> visibility = View.GONE
            }
        }

        viewModel.cameraList.observe(this, Observer { handleCameraState(it) })

        cameraAdapter = CameraAdapter(object : CategoryClickListener {
            override fun onItemClick(v: View, obj: Any, pos: Int) {
                // The cast assumes the adapter reports Camera items; the camera is handed to the
                // camera view under the key "BUNDLE_ARGS_CAMERA".
                val cameraObj = obj as Camera
                val bundle = bundleOf("BUNDLE_ARGS_CAMERA" to cameraObj)
                findNavController()
                    .navigate(R.id.action_camera_view, bundle)
            }
        })
        // Binds the still-empty list so the grid has an adapter before any data arrives.
        cameraAdapter.setItems(cameraList)
        viewBinding.cameraRecyclerView.adapter = cameraAdapter

        // Three columns with rows stacking downward; for example, seven cameras fill rows of 3, 3
        // and 1.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.cameraRecyclerView.layoutManager = layoutManager

        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    /**
     * Without stored user data no load starts and the progress bar is never shown.
     */
    override fun refreshPage() {
        val userCredentials = sessionStore.getUserData()
        if (userCredentials != null) {
            showProgressBar(true)
            viewModel.loadCameraList()
        }
    }

    private fun handleCameraState(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.swipeRefresh.isRefreshing = false

        when (result.status) {
            Status.SUCCESS -> {

                // The success payload must be a PagedEntities whose entities are an ArrayList of
                // Camera, or the cast throws.
                cameraList =
                    (result.data!! as PagedEntities<*>).entities as ArrayList<Camera>
                cameraAdapter.setItems(cameraList)
                viewBinding.cameraRecyclerView.adapter = cameraAdapter
            }

            else -> {
                // The error path keeps the earlier cameraList, so the empty-state check below
                // reflects the last successful load.
                showErrorMessage(code = result.code, message = result.message!!)
            }
        }

        // The empty-state view appears only when there are zero cameras.
        if (cameraList.size > 0) {
            viewBinding.recyclerViewEmptyState.visibility = View.GONE
        } else {
            viewBinding.recyclerViewEmptyState.visibility = View.VISIBLE
        }
    }
}
