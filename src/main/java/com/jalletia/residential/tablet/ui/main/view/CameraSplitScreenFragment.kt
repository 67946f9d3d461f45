/*
 * Loads the signed-in user's cameras and shows them in a ViewPager2, with a layout that depends on
 * how many cameras come back. initObservers subscribes to the view model's camera list and starts
 * a load only when session user data exists. observeCameraState then stores the result in
 * cameraList and installs one of two adapters. With fewer than four cameras, each page holds one
 * camera, tabs show camera names, and page changes go to the activity-scoped pager view model.
 * Otherwise cameras are grouped six per page with a circle indicator. Both adapters read
 * cameraList, so it is assigned before either adapter is attached.
 */
package com.jalletia.residential.tablet.ui.main.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment
import com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel
import com.jalletia.resi_common.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SplitCameraListBinding
import model.Camera
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore
import viewmodel.PagerViewModel
import javax.inject.Inject

@AndroidEntryPoint
class CameraSplitScreenFragment : Hilt_CameraSplitScreenFragment() {

    /**
     * Assigned in viewBindingRoot, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: SplitCameraListBinding

    private val viewModel: CameraListViewModel by viewModels()

    /**
     * Scoped to the host activity, so the page index written here is shared with other fragments
     * of that activity.
     */
    private val pagerViewModel: PagerViewModel by activityViewModels()

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Replaced on each successful load, and both adapters and configureTab index into it by page
     * position.
     */
    private var cameraList: ArrayList<Camera> = ArrayList()

    override fun initListeners() {}
    override fun initObservers() {

        viewBinding.vlcLink.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.disclaimer.visibility = View.GONE
        viewModel.cameraList.observe(this, this::observeCameraState)

        // Without user data no load is started and the progress bar is never shown.
        if (sessionStore.getUserData() != null) {
            showProgressBar(true)
            viewModel.loadCameraList()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).showSideBar(true)
        showBottomNavBar(false)
        setMenuBar(-1)
    }

    private fun observeCameraState(it: Resource<*>) {
        // The progress bar is hidden for every status, success or failure.
        showProgressBar(false)
        when (it.status) {
            ResponseCode.SUCCESS -> {

                // Throws if data is null or is not a PagedEntities, and the unchecked cast expects
                // its entities to hold Camera items.
                cameraList =
                    (it.data!! as PagedEntities<*>)
                        .entities as ArrayList<Camera>

                // Fewer than four cameras: one camera per page with tabs; otherwise pages of six cameras
                if (cameraList.size < 4) {

                    viewBinding
                        .viewPager
                        .adapter = SingleViewPagerAdapter(
                        childFragmentManager,
                        lifecycle
                    )

                    // Every page selection is logged and published as the pager view model's page
                    // index.
                    viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            logger.info { "Page Selected = $position" }
                            pagerViewModel.pageIndex.value = position
                        }
                    })

                    viewBinding.headerView.visibility = View.GONE
                    viewBinding.tabLayout.visibility = View.VISIBLE

                    // Tabs are created one per page, and each is named from the camera at the same
                    // index.
                    TabLayoutMediator(
                        viewBinding.tabLayout,
                        viewBinding.viewPager
                    ) { tab, position ->
                        configureTab(tab, position)
                    }.attach()

                    // Moves the tab indicator to the pager's current page so tab and page start
                    // out in step.
                    viewBinding
                        .tabLayout
                        .setScrollPosition(
                            viewBinding.viewPager.currentItem,
                            0f,
                            true,
                            true
                        )

                    // The single-camera layout drops any margins around the pager.
                    val params = viewBinding.viewPager.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                    viewBinding.viewPager.layoutParams = params
                } else {

                    // Splits the list into pages of six, for example 13 cameras give groups of 6,
                    // 6 and 1, so three pages.
                    val pageGroups = cameraList.chunked(6)

                    viewBinding
                        .viewPager
                        .adapter = GroupedPagerAdapter(
                        childFragmentManager,
                        lifecycle,
                        pageGroups
                    )

                    viewBinding.tabLayout.visibility = View.GONE

                    viewBinding.circleIndicator.setViewPager(viewBinding.viewPager)

                    // For 4 to 6 cameras there is just one group, so the indicator is hidden.
                    if (pageGroups.size == 1) {
                        viewBinding.circleIndicator.visibility = View.GONE
                    } else {
                        viewBinding.circleIndicator.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // Throws a NullPointerException if a non-success resource carries no message.
                showErrorMessage(it.code, message = it.message!!)
            }
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = SplitCameraListBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Valid because the single-view adapter has exactly one page per camera, so tab position
        // equals list index.
        tab.text = cameraList[position].name
    }


    inner class SingleViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * One page per camera.
         */
        override fun getItemCount() = cameraList.size

        override fun createFragment(position: Int): Fragment {

            val camera = cameraList[position]
            val fragment = CameraSingleViewFragment()

            // The new fragment gets its page position and the camera it shows through its
            // arguments bundle.
            fragment.arguments = Bundle().apply {
                putInt("BUNDLE_ARGS_LIST_PAGE", position)
                putParcelable("BUNDLE_ARGS_CAMERA", camera)
            }

            return fragment
        }
    }

    inner class GroupedPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val pageGroups: List<List<Camera>>,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Computes the page count by rounding size divided by six upward, for example 12 gives 2
         * and 13 gives 3, which matches pageGroups.size.
         */
        override fun getItemCount(): Int {
            return if (cameraList.size % 6 == 0) {
                cameraList.size / 6
            } else {
                (cameraList.size / 6) + 1
            }
        }

        override fun createFragment(position: Int): Fragment {

            // Each page shows the group at the same index in pageGroups, at most six cameras.
            val groupedCameras = pageGroups[position]
            logger.debug { "createFragment: $position -> $groupedCameras" }

            return CameraSplitScreenListFragment.newInstance(
                position,
                groupedCameras as ArrayList<Camera>,
                true
            )
        }
    }
}
