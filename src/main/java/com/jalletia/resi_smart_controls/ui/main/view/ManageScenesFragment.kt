/*
 * Edits or creates a smart-home scene made of a name, a thumbnail logo and a list of device
 * actions. initObservers puts the scene passed in the arguments into the view model and hands each
 * live result to a static handler in the companion object. The logo handler fills the logo list
 * and then asks for smart devices. The device handler builds the action adapter and caps the
 * action count at the number of scene-capable devices; for a new scene it also adds a first action
 * 200 ms later. sceneActionList, selectedImage and the view model's form state are shared by the
 * click handlers, the adapter callbacks and the save paths.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.scene.ui.SceneActionAdapter
import automation.Device
import automation.SceneAction
import automation.SmartDevice
import automation.SmartScene
import listeners.CategoryClickListener
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel
import container.AppContainer
import dagger.hilt.android.AndroidEntryPoint
import devicedialog.LogoListDialog
import java.util.Locale
import javax.inject.Inject
import listeners.ItemActionListener2
import session.DialogFactory
import session.Resource
import session.PagedEntities
import session.ResponseCode
import session.SessionStore
import session.FormUtils.watchText
import ui.ProfileFormBinding

/**
 * Hilt entry point: sessionStore is injected as a field, and viewModel comes from the viewModels
 * delegate scoped to this fragment.
 */
@AndroidEntryPoint
class ManageScenesFragment : Hilt_ManageScenesFragment() {

    val viewModel by viewModels<ManageScenesViewModel>()
    /**
     * Logo URLs parsed from the logo result; passed to LogoListDialog when the thumbnail is
     * replaced.
     */
    private var logoList: ArrayList<String> = arrayListOf()
    /**
     * Upper bound on actions, set to the number of scene-capable devices once they load; while it
     * is 0, every Add Action click only shows the maximum-reached snackbar.
     */
    private var maxActionCount = 0

    @Inject
    lateinit var sessionStore: SessionStore

    lateinit var viewBinding: ProfileFormBinding
    lateinit var sceneActionAdapter: SceneActionAdapter
    /**
     * Actions being edited. invokeApplySceneData swaps in the selected scene's actions, add and
     * delete change the list in place, and it is sent as it stands on save.
     */
    @JvmField
    var sceneActionList: ArrayList<SceneAction> = arrayListOf()
    /**
     * Thumbnail URL sent on save; set from the logo list, the scene's own logo or the dialog pick.
     */
    var selectedImage: String = ""

    /**
     * With unsaved changes it shows a confirmation and returns false, and only the Yes button pops
     * the back stack through invokeGoBack; with no form state yet or no changes it returns true.
     */
    override fun goBack(): Boolean {

        viewModel.formStateLive.value?.let {

            if (it.isDataModified) {

                DialogFactory.createDialog(
                    title = getString(R.string.unsaved_changes),
                    message = getString(R.string.unsaved_changes_desc),
                    positiveButton = getString(R.string.yes),
                    negativeButton = getString(R.string.no),
                    onPositiveClick = Runnable { invokeGoBack(this) },
                    isCancelable = true
                ).show(requireActivity().supportFragmentManager, "")

                return false
            }
        }

        return true
    }

    override fun initListeners() {

        // Marks the form modified only when an existing scene is loaded and the typed text differs
        // from its name, so for a new scene a name edit alone does not flag the form.
        viewBinding.etName.watchText({
            viewModel.selectedScene.value?.run {
                if (this.name != viewBinding.etName.text.toString())
                    viewModel.updateFormState(true, sceneActionList)
            }
        }) {}

        // The fragment listens to all three buttons, and onClick tells them apart by view
        // identity.
        viewBinding.btnAddAction.setOnClickListener(this)
        viewBinding.btnReplace.setOnClickListener(this)
        viewBinding.btnDelete.setOnClickListener(this)
    }

    override fun initObservers() {

        // A scene passed under BUNDLE_ARGS_SCENE selects edit mode; a null selectedScene means a
        // new scene.
        arguments?.run {
            viewModel.selectedScene.value = getParcelable(BUNDLE_ARGS_SCENE)
        }

        showProgressBar(isLoading = true)

        viewModel.getScenes()

        // Each observer uses the fragment itself as lifecycle owner and forwards to a companion
        // handler with this fragment.
        viewModel.selectedScene.observe(this) { invokeApplySceneData(this, it) }

        viewModel.formStateLive.observe(this) { invokeEnableTopNavRight(this, it) }

        viewModel.routinesResultLive.observe(this) { invokeHandleDevicesResult(this, it) }

        viewModel.sceneResultLive.observe(this) { invokeNavigateBackOnResult(this, it) }

        viewModel.updateSceneResultLive.observe(this) { invokeShowUpdatedDialog(this, it) }

        // The logo handler is what requests smart devices, so devices load only after a successful
        // logo result.
        viewModel.logoResultLive.observe(this) { invokeHandleLogoResult(this, it) }
    }

    /**
     * Posted 200 ms after devices load. For a new scene it clicks Add Action so the form opens
     * with one action; for an existing scene it returns at once.
     */
    private val addActionIfRequired = Runnable {

        viewModel.selectedScene.value?.run {
            return@Runnable
        }

        viewBinding.btnAddAction.performClick()
    }

    /**
     * Runs every check instead of stopping at the first, so the name error and the snackbars can
     * all be set in one call. It returns true only if the name is filled, there is at least one
     * action and each action has a device name.
     */
    fun isValidated(): Boolean {
        var validated = true

        if (viewBinding.etName.text.isNullOrEmpty()) {
            viewBinding.nameLayout.error = getString(R.string.field_is_empty)
            validated = false
        }

        if (sceneActionList.isEmpty()) {
            showSnackBar(getString(R.string.scene_at_least_one_action))
            validated = false
        }

        // One snackbar per action without a device, so two such actions show it twice.
        sceneActionList.forEach {
            if (it.deviceName.isEmpty()) {
                showSnackBar(getString(R.string.scene_select_device_empty))
                validated = false
            }
        }

        return validated
    }

    override fun onClick(v: View?) {


        when (v) {
            viewBinding.btnAddAction -> {

                // Example: with 3 scene-capable devices and 3 actions, 3 < 3 fails and the
                // snackbar shows instead of a fourth action.
                if (sceneActionList.size < maxActionCount) {

                    // Flags the form before adding, and the top-right button then follows the view
                    // model's isDataModified.
                    viewModel.updateFormState(true, sceneActionList)
                    enableTopNavRight(viewModel.formStateLive.value?.isDataModified ?: false)

                    // New actions start with the "on" command string and no device name, which
                    // isValidated rejects until a device is chosen.
                    sceneActionList.add(SceneAction(command = getString(R.string.scene_on)))

                    // Tells the adapter about one new row at the last index; the list is then
                    // scrolled to that row.
                    sceneActionAdapter.notifyItemRangeInserted(sceneActionList.size - 1, 1)
                    viewBinding.caption.text =
                        getString(R.string.controls_action_count, sceneActionList.size)

                    // One action uses the singular caption; zero, or two or more, keep the counted
                    // format.
                    if (sceneActionList.size == 1)
                        viewBinding.caption.text = getString(R.string.controls_action_single)

                    viewBinding.history.scrollToPosition(sceneActionList.size - 1)

                } else {
                    showSnackBar(getString(R.string.scene_maximum_count_reached))
                }
            }
            viewBinding.btnReplace -> {

                // Opening the picker counts as a change even if the same logo is kept.
                viewModel.updateFormState(true, sceneActionList)
                enableTopNavRight(viewModel.formStateLive.value?.isDataModified ?: false)

                LogoListDialog(
                    object : CategoryClickListener {
                        override fun onItemClick(view: View, objects: Any, pos: Int) {
                            // The picked item is a logo URL string; it becomes the save thumbnail
                            // and Glide shows it at once.
                            selectedImage = objects as String
                            Glide.with(requireContext()).load(selectedImage)
                                .into(viewBinding.imgScene)
                        }
                    }).apply {
                    // The current selection and the full logo list go to the dialog as arguments.
                    arguments = bundleOf(
                        "BUNDLE_ARGS_SELECTED_LOGO" to selectedImage,
                        "BUNDLE_ARGS_LOGO_LIST" to logoList
                    )
                }.show(requireActivity().supportFragmentManager, "")
            }
            viewBinding.btnDelete -> {

                // Delete is made visible only when a scene is loaded; invokeApplySceneData sets it
                // to GONE otherwise.
                viewModel.selectedScene.value!!.run {

                    DialogFactory.createDialog(
                        title = getString(R.string.warning),
                        message = getString(R.string.scene_delete_desc, this.name),
                        negativeButton = getString(R.string.controls_no_go_back),
                        positiveButton = getString(R.string.controls_yes_delete),
                        onPositiveClick = Runnable {
                            // Deletion starts only from the positive button, with the progress bar
                            // shown.
                            showProgressBar(isLoading = true)
                            viewModel.deleteScene()
                        },
                        isCancelable = true
                    ).show(requireActivity().supportFragmentManager, "")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending add-action run posted by the device handler.
        AppContainer.get().handlerWrapper.removeCallbacks(addActionIfRequired)
    }

    override fun onResume() {
        super.onResume()

        // Each resume rebuilds the caption, the top-right button state and the menu bar from the
        // current action list and form state.
        viewBinding.caption.text =
            getString(R.string.controls_action_count, sceneActionList.size)

        if (sceneActionList.size == 1)
            viewBinding.caption.text = getString(R.string.controls_action_single)

        enableTopNavRight(viewModel.formStateLive.value?.isDataModified ?: false)

        // Existing scene: the edit menu bar, whose action saves only when the form validates and
        // isDataModified is set. New scene: the new-scene menu bar, which saves through
        // invokeOnClickAction.
        viewModel.selectedScene.value?.run {
            setMenuBar(0, 4, getString(R.string.controls_edit_scene),
                onClickAction = {
                    if (isValidated()) {
                        viewModel.formStateLive.value?.let {
                            if (it.isDataModified) {
                                showProgressBar(isLoading = true)
                                viewModel.saveScene(
                                    sceneAction = sceneActionList,
                                    sceneName = viewBinding.etName.text.toString(),
                                    sceneThumbnail = this@ManageScenesFragment.selectedImage
                                )
                            }
                        }
                    }

                })
        } ?: run {
            setMenuBar(0, 5, getString(R.string.controls_new_scene),
                onClickAction = { invokeOnClickAction(this@ManageScenesFragment) })
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {

        // Binds the views by hand: each lookup sets id first, and a missing view leaves the run
        // block early.
        val view = layoutInflater.inflate(R.layout.fragment_manage_scenes, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var id = R.id.btn_add_action
        // An early return from run skips the binding and falls through to the throw, whose message
        // names the resource held in id. For example, if et_name is absent, id is R.id.et_name
        // when the exception is built.
        run {
            val btnAddAction = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.btn_delete
            val btnDelete = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.btn_replace
            val btnReplace = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.details_layout
            val detailsLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.et_name
            val etName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.img_scene
            val imgScene = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.name_layout
            val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.rv_devices
            val rvDevices = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tv_action_count
            val tvActionCount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_action_desc
            val tvActionDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // The cast requires the layout's root to be a NestedScrollView.
            val root = view as NestedScrollView
            viewBinding = ProfileFormBinding(
                root,
                btnAddAction,
                btnDelete,
                btnReplace,
                detailsLayout,
                etName,
                imgScene,
                nameLayout,
                rvDevices,
                tvActionCount,
                tvActionDesc
            )

            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        /**
         * Fills the form from the selected scene, or resets it for a new scene when the scene is
         * null. It then replaces sceneActionList with the scene's actions or a new empty list.
         * Runs on each selectedScene change.
         */
        @JvmStatic
        fun invokeApplySceneData(fragment: ManageScenesFragment, scene: SmartScene?) {
            with(fragment) {
                scene?.run {
                    // The text now equals the scene's name, so the comparison in initListeners
                    // does not flag the form as modified.
                    viewBinding.etName.setText(scene.name)

                    Glide.with(requireContext())
                        .load(scene.logoUrl)
                        .into(viewBinding.imgScene)

                    // Same edit-mode save rule as onResume: it saves only when the form validates
                    // and isDataModified is set.
                    viewBinding.btnDelete.visibility = View.VISIBLE
                    setMenuBar(0, 4, getString(R.string.controls_edit_scene),
                        onClickAction = {
                            if (isValidated()) {
                                viewModel.formStateLive.value?.let {
                                    if (it.isDataModified) {
                                        showProgressBar(isLoading = true)
                                        viewModel.saveScene(
                                            sceneAction = sceneActionList,
                                            sceneName = viewBinding.etName.text.toString(),
                                            sceneThumbnail = fragment.selectedImage
                                        )
                                    }
                                }
                            }

                        })
                } ?: run {
                    viewBinding.btnDelete.visibility = View.GONE
                    setMenuBar(0, 5, getString(R.string.controls_new_scene),
                        onClickAction = { invokeOnClickAction(fragment) })
                }

                // Later adds, deletes and saves use the list assigned here; the device handler
                // hands it to the adapter through setItems.
                sceneActionList = scene?.smartSceneData?.actions ?: arrayListOf()

                viewBinding.caption.text =
                    getString(R.string.controls_action_count, sceneActionList.size)

                if (sceneActionList.size == 1)
                    viewBinding.caption.text = getString(R.string.controls_action_single)
            }
        }

        /**
         * The top-right button follows isDataValid here, while the click paths use isDataModified;
         * the form state must not be null.
         */
        @JvmStatic
        fun invokeEnableTopNavRight(fragment: ManageScenesFragment, it: ManageScenesViewModel.FormState?) {
            with(fragment) {
                enableTopNavRight(it!!.isDataValid)
            }
        }

        /**
         * On success it keeps the scene-capable devices, parses each one's JSON into dataObj and
         * sorts them by name. It then builds the action adapter over sceneActionList. Any other
         * status shows the error.
         */
        @JvmStatic
        fun invokeHandleDevicesResult(fragment: ManageScenesFragment, result: Resource<PagedEntities<SmartDevice>>?) {
            with(fragment) {
                result!!.run {
                    showProgressBar(isLoading = false)

                    when (this.status) {
                        ResponseCode.SUCCESS -> {

                            val data = this.data as PagedEntities<*>
                            val entities = data.entities as ArrayList<SmartDevice>
                            val devices = arrayListOf<SmartDevice>()

                            entities.forEach {
                                logger.debug { it.data }
                                // Blank data becomes an empty JSON object, so the Gson parse below
                                // gets valid JSON.
                                if (it.data.isNullOrEmpty()) {
                                    logger.debug { " IS NULL OR EMPTY " }
                                    it.data = "{}"
                                }

                                // Only scene-capable devices are parsed and offered; the others
                                // are skipped.
                                if (it.supportsScene) {
                                    it.dataObj = Gson().fromJson(it.data, Device::class.java)
                                    devices.add(it)
                                }

                            }

                            // Sort devices alphabetically by name, ignoring case
                            devices.sortWith(Comparator { first, second -> invokeCompareByName(first, second) })

                            // Example: 12 devices of which 5 support scenes give maxActionCount 5,
                            // and the hint is formatted with 5.
                            maxActionCount = devices.size

                            viewBinding.hint.text =
                                getString(R.string.scene_action_desc, devices.size)

                            sceneActionAdapter = SceneActionAdapter(requireActivity(), devices,
                                object : ItemActionListener2 {

                                    override fun onDeleteClick(view: View?, objects: Any?, pos: Int) {

                                        DialogFactory.createDialog(
                                            title = getString(R.string.warning),
                                            message = getString(R.string.scene_confirm_delete_action),
                                            positiveButton = getString(R.string.scene_yes_delete),
                                            negativeButton = getString(R.string.scene_no_cancel),
                                            onPositiveClick = Runnable {

                                                // Keeps at least one action: with a single action,
                                                // confirming does nothing. Example: with 2 actions,
                                                // deleting position 0 leaves 1 and the caption turns
                                                // singular.
                                                if (sceneActionList.size > 1) {

                                                    sceneActionList.removeAt(pos)
                                                    viewModel.updateFormState(
                                                        true,
                                                        sceneActionList
                                                    )
                                                    // After the removal the adapter gets the whole list
                                                    // again instead of a per-row notification.
                                                    sceneActionAdapter.setItems(sceneActionList)
                                                    viewBinding.caption.text = getString(
                                                        R.string.controls_action_count,
                                                        sceneActionList.size
                                                    )

                                                    if (sceneActionList.size == 1)
                                                        viewBinding.caption.text =
                                                            getString(R.string.controls_action_single)
                                                }
                                            }
                                        ).show(requireActivity().supportFragmentManager, "")
                                    }

                                    // Any change inside a row marks the form modified and updates
                                    // the top-right button.
                                    override fun onItemChanged(view: View, objects: Any, pos: Int) {
                                        viewModel.updateFormState(true, sceneActionList)
                                        enableTopNavRight(viewModel.formStateLive.value?.isDataModified ?: false)
                                    }

                                })

                            sceneActionAdapter.setItems(sceneActionList)
                            viewBinding.history.adapter = sceneActionAdapter
                            // The adapter is attached first; addActionIfRequired then runs 200 ms
                            // later on the app's handler.
                            AppContainer.get().handlerWrapper.postDelayed(addActionIfRequired, 200)
                        }
                        else -> showErrorMessage(code, message = message.orEmpty())
                    }
                }
            }
        }

        /**
         * Success pops back to the previous screen; any other status shows the error.
         */
        @JvmStatic
        fun invokeNavigateBackOnResult(fragment: ManageScenesFragment, result: Resource<PagedEntities<SmartScene>>?) {
            with(fragment) {
                result!!.run {
                    showProgressBar(isLoading = false)

                    when (this.status) {
                        ResponseCode.SUCCESS -> findNavController().popBackStack()
                        else -> showErrorMessage(code, message = message.orEmpty())
                    }
                }
            }
        }

        /**
         * Success shows an OK dialog, and only its button leaves the screen through
         * invokeNavigateBackAfterUpdate.
         */
        @JvmStatic
        fun invokeShowUpdatedDialog(fragment: ManageScenesFragment, result: Resource<PagedEntities<SmartScene>>?) {
            with(fragment) {
                result!!.run {
                    showProgressBar(isLoading = false)

                    when (this.status) {
                        ResponseCode.SUCCESS -> {

                            DialogFactory.createDialog(
                                title = getString(R.string.scene_updated_title),
                                message = getString(R.string.scene_updated_desc),
                                positiveButton = getString(R.string.ok),
                                onPositiveClick = Runnable { invokeNavigateBackAfterUpdate(fragment) }
                            ).show(requireActivity().supportFragmentManager, "")
                        }
                        else -> showErrorMessage(code, message = message.orEmpty())
                    }
                }
            }
        }

        /**
         * On success it reads the comma-separated "value" string from the entity and picks a
         * default thumbnail. It then shows the progress bar again and requests devices.
         */
        @JvmStatic
        fun invokeHandleLogoResult(fragment: ManageScenesFragment, result: Resource<PagedEntities<JsonObject>>?) {
            with(fragment) {
                result!!.run {
                    showProgressBar(isLoading = false)

                    when (this.status) {
                        ResponseCode.SUCCESS -> {

                            val data = this.data as PagedEntities<*>
                            val logos = (data.entity as JsonObject).get("value")?.asString

                            // Example: "a.png,b.png" yields two entries and a default
                            // selectedImage of "a.png".
                            logoList = ArrayList((logos ?: "").split(','))
                            if (logoList.size > 0) selectedImage = logoList[0]

                            // An existing scene overrides the default with its own logo.
                            viewModel.selectedScene.value?.let { selectedImage = it.logoUrl }

                            showProgressBar(isLoading = true)
                            viewModel.getSmartDevices()
                        }
                        else -> showErrorMessage(code, message = message.orEmpty())
                    }
                }
            }
        }

        /** The save of a new scene: it is sent once the form validates. */
        @JvmStatic
        fun invokeOnClickAction(fragment: ManageScenesFragment) {
            with(fragment) {
                if (isValidated()) {
                    showProgressBar(isLoading = true)
                    // Unlike the edit save, there is no modified check: a new scene is sent
                    // whenever validation passes.
                    viewModel.saveScene(
                        sceneAction = sceneActionList,
                        sceneName = viewBinding.etName.text.toString(),
                        sceneThumbnail = selectedImage
                    )
                }
            }
        }

        /**
         * Compares uppercased names under Locale.ROOT, so the order ignores case and does not
         * depend on the device locale; for example, "fan" sorts before "Lamp".
         */
        @JvmStatic
        fun invokeCompareByName(first: SmartDevice, second: SmartDevice) =
            first.dataObj.name.uppercase(Locale.ROOT).compareTo(second.dataObj.name.uppercase(Locale.ROOT))

        /**
         * Runs the runnable at once instead of waiting for the posted delay.
         */
        @JvmStatic
        fun invokeAddActionIfRequired(fragment: ManageScenesFragment) = fragment.addActionIfRequired.run()

        /**
         * Pops one destination; used by the Yes button of the unsaved-changes dialog.
         */
        @JvmStatic
        fun invokeGoBack(fragment: ManageScenesFragment) = fragment.findNavController().popBackStack()

        /**
         * Pops one destination; used by the OK button of the scene-updated dialog.
         */
        @JvmStatic
        fun invokeNavigateBackAfterUpdate(fragment: ManageScenesFragment) = fragment.findNavController().popBackStack()

        /**
         * Key for the SmartScene parcelable that initObservers reads from the arguments.
         */
        const val BUNDLE_ARGS_SCENE = "BUNDLE_ARGS_SCENE"
    }

}
