/*
 * Shows the cameras in a swipeable pager with four cameras per page, and each page is a
 * CameraSplitScreenListFragment. initObservers sets the disclaimer's visibility, makes the VLC
 * link clickable, subscribes to the view model, and starts a load only when the session store has
 * user data. On success, handleCameraState splits the list into groups and builds a new
 * CameraPagerAdapter, then attaches the circle indicator. The pager adapter takes its page count
 * from the outer cameraList but its page contents from pages, so both must come from the same
 * load.
 */
package com.jalletia.resi_cctv.ui.main.view

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.BaseFragment
import com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SplitCameraListBinding
import javax.inject.Inject
import model.Camera
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.ResponseCode as Status
import config.CameraListBuildConfig

@AndroidEntryPoint
class CameraSplitScreenFragment : Hilt_CameraSplitScreenFragment() {

    /**
     * A new adapter replaces this one on every successful load.
     */
    private var viewPagerAdapter: CameraPagerAdapter? = null
    private var cameraList: ArrayList<Camera> = ArrayList()

    private val viewModel: CameraListViewModel by viewModels()

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var config: CameraListBuildConfig

    lateinit var viewBinding: SplitCameraListBinding

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = SplitCameraListBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initListeners() {}
    override fun initObservers() {
        logger.debug { "Community Camera: ${config.isCommunity}" }

        viewBinding.disclaimer.apply {
            when (config.isCommunity) {
                true -> visibility = View.VISIBLE
                false -> visibility = View.GONE
            }
        }

        // LinkMovementMethod makes the links in this text respond to taps.
        viewBinding.vlcLink.movementMethod = LinkMovementMethod.getInstance()

        viewModel.cameraList.observe(this, Observer { handleCameraState(it) })

        val userCredentials = sessionStore.getUserData()
        if (userCredentials != null) {
            showProgressBar(true)
            viewModel.loadCameraList()
        }
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    private fun handleCameraState(result: Resource<*>) {
        showProgressBar(false)

        when (result.status) {
            Status.SUCCESS -> {
                // For example, 10 cameras split into groups of 4, 4 and 2, which gives three
                // pages.
                cameraList = (result.data!! as PagedEntities<*>).entities as ArrayList<Camera>
                // one page per group of four cameras
                val splitList: List<List<Camera>> = cameraList.chunked(4)

                // Uses childFragmentManager and this fragment's lifecycle, so the page fragments
                // belong to this screen.
                viewPagerAdapter = CameraPagerAdapter(childFragmentManager, lifecycle, splitList)
                viewBinding.viewPager.adapter = viewPagerAdapter
                viewBinding.circleIndicator.setViewPager(viewBinding.viewPager)
                // With exactly one page there is nothing to swipe between, so the indicator is
                // hidden.
                if (splitList.size == 1) viewBinding.circleIndicator.visibility = View.GONE
            }

            else -> {
                showErrorMessage(code = result.code, message = result.message!!)
            }
        }
    }

    inner class CameraPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val pages: List<List<Camera>>
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * One or two cameras give 1 page; otherwise the count is size divided by 4, rounded up.
         * For example, 8 cameras give 2 pages, 9 give 2 + 1 = 3, and 3 give 0 + 1 = 1.
         */
        override fun getItemCount(): Int {
            if (cameraList.size == 1 || cameraList.size == 2) return 1
            return when (cameraList.size % 4 == 0) {
                true -> cameraList.size / 4
                false -> cameraList.size / 4 + 1
            }
        }

        override fun createFragment(position: Int): Fragment {
            // Positions run from 0 to getItemCount minus 1, and these match the indices of pages
            // because both come from the same cameraList.
            val groupedCameras = pages.get(position)
            logger.debug { "createFragment: $position -> $groupedCameras" }
            // Each group is passed as an ArrayList because the page reads it back as a parcelable
            // list, and isTablet is false, so the page uses phone column rules.
            return CameraSplitScreenListFragment.newInstance(
                page = position,
                cameras = groupedCameras as ArrayList<Camera>,
                isTablet = false
            )
        }
    }
}
