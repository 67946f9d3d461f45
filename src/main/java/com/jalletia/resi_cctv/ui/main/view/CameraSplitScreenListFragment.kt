/*
 * Shows one pager page of cameras as a grid of video tiles, and tapping a tile opens the camera
 * view. newInstance packs the page index, the camera list and a tablet flag into arguments.
 * initObservers unpacks them, picks the column count, builds a CameraSplitAdapter with VLC per
 * config, binds the list and asks each player the adapter holds to load a thumbnail. onPause
 * pauses all players, and onDestroy pauses and then releases them.
 */
package com.jalletia.resi_cctv.ui.main.view

import adapter.CameraSplitAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CameraListBinding
import javax.inject.Inject
import model.Camera
import org.videolan.libvlc.util.VLCVideoLayout
import app.player.VideoLayoutCallback
import resources.R
import session.SessionStore
import config.CameraListBuildConfig

@AndroidEntryPoint
class CameraSplitScreenListFragment : Hilt_CameraSplitScreenListFragment() {

    private lateinit var cameraAdapter: CameraSplitAdapter
    private var cameraList: ArrayList<Camera> = ArrayList()

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var config: CameraListBuildConfig

    lateinit var viewBinding: CameraListBinding

    companion object {
        /**
         * Writes the three argument keys that initObservers reads back, so the key strings in both
         * places must match.
         */
        fun newInstance(
            page: Int,
            cameras: ArrayList<Camera>,
            isTablet: Boolean
        ): BaseFragment {
            val fragment = CameraSplitScreenListFragment()
            val args = Bundle()
            args.putBoolean("BUNDLE_ARGS_IS_TABLET", isTablet)
            args.putInt("BUNDLE_ARGS_LIST_PAGE", page)
            args.putParcelableArrayList("BUNDLE_ARGS_CAMERA_LIST", cameras)
            fragment.arguments = args
            return fragment
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = CameraListBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initListeners() {}
    override fun initObservers() {
        // cameraAdapter is assigned only inside this block, so onPause and onDestroy depend on the
        // fragment having arguments, as newInstance provides.
        arguments?.let { bundle ->
            cameraList =
                bundle.getParcelableArrayList<Camera>("BUNDLE_ARGS_CAMERA_LIST") as ArrayList<Camera>
            val page = bundle.getInt("BUNDLE_ARGS_LIST_PAGE")
            val isTablet = bundle.getBoolean("BUNDLE_ARGS_IS_TABLET")

            // Tablets get three columns and phones two, except that a first page with a single
            // camera gets one column so the tile fills the width.
            when (isTablet) {
                true -> viewBinding.recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), 3)
                false -> {
                    viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                    if (page == 0 && cameraList.size == 1) {
                        viewBinding.recyclerView.layoutManager =
                            GridLayoutManager(requireContext(), 1)
                    }
                }
            }

            cameraAdapter = CameraSplitAdapter(object : VideoLayoutCallback {
                override fun attachView(view: View, camera: Camera) {
                    // Uses the same "BUNDLE_ARGS_CAMERA" key as the camera list screen, so both
                    // lead to the same camera view.
                    val bundle = bundleOf("BUNDLE_ARGS_CAMERA" to camera)
                    findNavController()
                        .navigate(R.id.action_camera_view, bundle)
                }

                override fun attachLayout(layout: VLCVideoLayout, camera: Camera) {
                    //no-op
                }
            }, enableVlc = config.vlcEnabled)
            cameraAdapter.setItems(cameraList)
            viewBinding.recyclerView.adapter = cameraAdapter
            // Runs right after setItems and calls loadThumbnail on each player in the adapter's
            // map at that moment.
            cameraAdapter.getPlayers().keys.forEach { key ->
                cameraAdapter.getPlayers()[key]?.loadThumbnail()
            }
        }
    }

    override fun onDestroy() {
        // Players are paused before they are released.
        cameraAdapter.pauseAll()
        cameraAdapter.releaseAll()
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses every player whenever this page leaves the resumed state, for example when it is
        // swiped away or the app goes to the background.
        cameraAdapter.pauseAll()
        super.onPause()
    }
}
