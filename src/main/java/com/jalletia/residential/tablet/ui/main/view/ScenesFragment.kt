/*
 * Shows the unit's scenes in a SceneAdapter, fed by two view model LiveData watched through
 * ScenesObserver objects tagged 0 and 1. onScenesResult fills the list or shows an error. Tapping
 * run stores the scene's name in sceneToRun, then calls loadScene. onSceneActionResult announces
 * that name on success and always clears it.
 */
package com.jalletia.residential.tablet.ui.main.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.activity.ScenesObserver
import app.scene.ui.SceneAdapter
import automation.SmartScene
import callback.SceneCallback
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel
import com.jalletia.residential.othctablet.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore

/**
 * The tablet's scenes screen, opened from the side bar: the unit's scenes, each run with one tap
 * ("<name> triggered") or opened for editing.
 */
@AndroidEntryPoint
class ScenesFragment : Hilt_ScenesFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * viewModels() scopes the view model to this fragment.
     */
    private val viewModel: ScenesViewModel by viewModels()

    private lateinit var scenesAdapter: SceneAdapter
    /**
     * Name for the success message. A second tap before the first result arrives replaces it, so
     * only the latest name is announced.
     */
    private var sceneToRun: String? = null

    override fun initObservers() {
        viewModel.scenesResultLive.observe(viewLifecycleOwner, ScenesObserver(this, 0))
        viewModel.sceneDetailResultLive.observe(viewLifecycleOwner, ScenesObserver(this, 1))

        // A new adapter is made each time initObservers runs, and the result handlers use
        // whichever was made last.
        scenesAdapter = SceneAdapter(requireContext(), object : SceneCallback {
            override fun onRunScene(view: View?, data: Any?, position: Int) {
                showProgressBar(true)
                // The adapter must pass a SmartScene; any other data throws ClassCastException
                // here.
                sceneToRun = (data as SmartScene).name
                viewModel.loadScene(data.id)
            }

            override fun onManageScene(view: View?, data: Any?, position: Int) {
                // Sends the tapped scene in the arguments; the menu bar action in onResume opens
                // the same destination without arguments.
                findNavController().navigate(R.id.dest_manage_scenes, bundleOf("BUNDLE_ARGS_SCENE" to data as SmartScene))
            }
        })
        viewBinding.recyclerView.adapter = scenesAdapter

        // Starts the first load once the observers are in place, so its result is not missed.
        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, 2, getString(R.string.nav_scenes), { findNavController().navigate(R.id.dest_manage_scenes) })
    }

    override fun refreshPage() {
        // Without a unit nothing loads: only the swipe spinner is stopped, and the progress bar is
        // never shown.
        if (sessionStore.getUserData()?.unit != null) {
            showProgressBar(true)
            viewModel.loadScenes()
        } else viewBinding.swipeRefresh.isRefreshing = false
    }

    companion object {
        @JvmStatic
        fun onScenesResult(fragment: ScenesFragment, resource: Resource<*>) {
            with(fragment) {
                // Both indicators are cleared before the status is checked, so success and failure
                // each end the loading.
                showProgressBar(false)
                viewBinding.swipeRefresh.isRefreshing = false
                when (resource.status) {
                    ResponseCode.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val scenes = (resource.data as PagedEntities<*>).entities as ArrayList<SmartScene>
                        scenesAdapter.setItems(scenes)
                        // Set again, as the module's scenes screen does: a new view gets the
                        // adapter's holders afresh when the list is shorter than before.
                        viewBinding.recyclerView.adapter = scenesAdapter
                        viewBinding.noRecordText.text = getString(R.string.scene_no_record_title)
                        // The no-record text shows only for an empty list; for example, zero
                        // scenes make it VISIBLE.
                        viewBinding.noRecordText.visibility = if (scenes.isEmpty()) View.VISIBLE else View.GONE
                    }
                    else -> showErrorMessage(resource.code, message = resource.message.orEmpty())
                }
            }
        }

        @JvmStatic
        fun onSceneActionResult(fragment: ScenesFragment, resource: Resource<*>) {
            with(fragment) {
                showProgressBar(false)
                when (resource.status) {
                    // With sceneToRun null, success shows no snack bar.
                    ResponseCode.SUCCESS -> sceneToRun?.let { showSnackBar(getString(R.string.scene_scene_is_triggered, it)) }
                    else -> showErrorMessage(resource.code, message = resource.message.orEmpty())
                }
                // Cleared on every outcome, so a later result cannot announce an earlier scene.
                sceneToRun = null
            }
        }
    }
}
