/*
 * Lists the user's scenes and lets each one be run or opened for editing. The view model's two
 * LiveData streams feed static handlers in the companion object, which take the fragment
 * explicitly and reach its private state through with(fragment). Running a scene stores its name
 * in sceneToRun so the later success snackbar can name it. Scenes load only when the session has a
 * unit, and an empty result brings up an empty-state image, texts and an add button.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.scene.ui.SceneAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import automation.SmartScene
import callback.SceneCallback
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.callback.MenuAction
import resources.R
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore

@AndroidEntryPoint
class ScenesFragment : Hilt_ScenesFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var scenesListAdapter: SceneAdapter

    private val viewModel: ScenesViewModel by viewModels()

    private var scenesList = ArrayList<SmartScene>()
    private var sceneToRun: String? = null

    override fun initListeners() {
        super.initListeners()
        viewBinding.addButton.setOnClickListener(this)
    }

    override fun initObservers() {
        // Both observers unwrap with !!, so neither stream may post null.
        viewModel.scenesResultLive.observe(viewLifecycleOwner) { onScenesLoaded(this, it!!) }
        viewModel.sceneDetailResultLive.observe(viewLifecycleOwner) { onSceneRunResult(this, it!!) }

        // The adapter is rebuilt with each view and starts with whatever scenesList holds, which
        // is empty until a load succeeds.
        scenesListAdapter = SceneAdapter(requireContext(), object : SceneCallback {
            override fun onRunScene(view: View?, data: Any?, position: Int) {
                showProgressBar(true)
                // The scene id goes to the view model, while the name is kept for the message
                // shown when the run result comes back.
                viewModel.loadScene((data as SmartScene).id)
                sceneToRun = data.name
                logger.debug("Run devices")
            }

            override fun onManageScene(view: View?, data: Any?, position: Int) {
                // Opening a scene passes it under BUNDLE_ARGS_SCENE; the add button and the menu
                // action go to the same destination with no bundle.
                val bundle = bundleOf(
                    "BUNDLE_ARGS_SCENE" to data as SmartScene
                )
                findNavController().navigate(R.id.dest_manage_scenes, bundle)
            }
        })

        scenesListAdapter.setItems(scenesList)
        viewBinding.recyclerView.adapter = scenesListAdapter

        refreshPage()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v == viewBinding.addButton) {
            findNavController().navigate(R.id.dest_manage_scenes)
        }
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume so the right-hand menu action is present whenever the screen comes
        // back.
        setMenuBar(rightType = 2, right = object : MenuAction {
            override fun onAction() {
                findNavController().navigate(R.id.dest_manage_scenes)
            }
        })
    }

    override fun refreshPage() {
        // Without a unit in the session no request is made, so the swipe spinner is stopped here
        // instead.
        if (sessionStore.userData?.unit != null) {
            showProgressBar(true)
            viewModel.loadScenes()
        } else viewBinding.swipeRefresh.isRefreshing = false
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onScenesLoaded(fragment: ScenesFragment, resource: Resource<*>) {
            with(fragment) {
                showProgressBar(false)
                viewBinding.swipeRefresh.isRefreshing = false

                when (resource.status) {
                    ResponseCode.SUCCESS -> {
                        // On success the field is replaced with the page's entities; on failure
                        // the earlier list is kept, and the empty-state check below uses it.
                        scenesList = (resource.data!! as PagedEntities<*>).entities as ArrayList<SmartScene>
                        scenesListAdapter.setItems(scenesList)
                        viewBinding.recyclerView.adapter = scenesListAdapter
                    }
                    else -> showErrorMessage(resource.code, message = resource.message!!)
                }

                // With three scenes the empty-state views are hidden; with zero they are shown
                // with scene texts and the add button.
                if (scenesList.size > 0) {
                    viewBinding.emptyImage.visibility = View.GONE
                    viewBinding.emptyTitle.visibility = View.GONE
                    viewBinding.emptyDesc.visibility = View.GONE
                    viewBinding.addButton.visibility = View.GONE
                }
                else {
                    viewBinding.emptyImage.visibility = View.VISIBLE
                    viewBinding.emptyImage.setImageResource(R.drawable.empty_scene)
                    viewBinding.emptyTitle.visibility = View.VISIBLE
                    viewBinding.emptyTitle.text = getString(R.string.scene_no_record_title)
                    viewBinding.emptyDesc.visibility = View.VISIBLE
                    viewBinding.emptyDesc.text = getString(R.string.scene_no_record_desc)
                    viewBinding.addButton.visibility = View.VISIBLE
                    viewBinding.addButton.text = getString(R.string.scene_no_record_add)
                }
            }
        }

        @JvmStatic
        fun onSceneRunResult(fragment: ScenesFragment, resource: Resource<*>) {
            with(fragment) {
                showProgressBar(false)
                viewBinding.swipeRefresh.isRefreshing = false

                when (resource.status) {
                    ResponseCode.SUCCESS -> {
                        // A message exists only when a run was started here; clearing sceneToRun
                        // afterwards stops a later result from reusing the name.
                        val message = sceneToRun?.let {
                            getString(R.string.scene_scene_is_triggered, it)
                        }

                        message?.let { showSnackBar(it) }
                        sceneToRun = null
                    }
                    else -> showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }
    }
}
