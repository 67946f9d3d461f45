/*
 * Collects the resident's unit for a checkUnit request. Depending on
 * viewModel.config.useSingleUnitNumber, the unit is entered either as a floor plus a number or as
 * a single unit number. Text watchers push a FormState into the view model, and its observers set
 * the Next button's alpha. pairAccount then reads that alpha as its only validity gate, so the
 * alpha works as shared state. The checkUnit outcome arrives through viewModel.result and chooses
 * between the sub-user and main-user verification screens. Going back enqueues a logout, and a
 * successful logoutResult clears the stored session and returns to login.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import databinding.AccountCreatedBinding
import navigation.NavigationHelper
import app.callbacks.AccountCreatedCallback
import session.MapToObject
import session.Resource
import session.SessionStore
import session.Status
import session.watchText

@AndroidEntryPoint
class AccountCreatedFragment : Hilt_AccountCreatedFragment() {
    @Inject
    lateinit var navigation: NavigationHelper

    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel: AccountCreatedViewModel by viewModels()
    private lateinit var viewBinding : AccountCreatedBinding

    /**
     * Builds the binding by hand from the inflated layout. viewBinding is lateinit, so it must be
     * set here before initListeners, initObservers or onResume use it.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val root = layoutInflater.inflate(R.layout.fragment_account_created, container, false)
        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The arguments are positional and must follow AccountCreatedBinding's parameter order.
        // Because root is cast, the layout's root has to be a NestedScrollView.
        viewBinding = AccountCreatedBinding(
            root as NestedScrollView,
            requireChild(R.id.et_single_unit_number),
            requireChild(R.id.et_unit_floor),
            requireChild(R.id.et_unit_number),
            requireChild(R.id.layout_single_unit_number),
            requireChild(R.id.layout_unit_number),
            requireChild(R.id.single_unit_number_layout),
            requireChild(R.id.tv_need_help),
            requireChild(R.id.tv_next),
            requireChild(R.id.unit_floor_layout),
            requireChild(R.id.unit_number_layout)
        )
        return root
    }

    /**
     * Starts the logout asynchronously and returns false at once, without waiting for the
     * response.
     */
    override fun goBack(): Boolean {
        viewModel.apiService.logout().enqueue(
            AccountCreatedCallback(
                viewModel
            )
        )
        return false
    }

    override fun initListeners() {
        viewBinding.etUnitFloor.watchText {
            doTextChanged()
        }
        viewBinding.etUnitNumber.watchText {
            doTextChanged()
        }
        // Returning false leaves the action unconsumed, so the keyboard's default Done handling
        // still runs after pairAccount.
        viewBinding.etUnitNumber.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pairAccount()
            }
            return@setOnEditorActionListener false
        }

        viewBinding.etSingleUnitNumber.watchText {
            doSingleUnitTextChanged()
        }
        viewBinding.etSingleUnitNumber.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pairAccount()
            }
            return@setOnEditorActionListener false
        }

        // Both clicks go to onClick, which tells the two views apart by reference.
        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        // Single-unit mode asks for one unit number instead of floor and number
        if (viewModel.config.useSingleUnitNumber) {
            viewBinding.layoutSingleUnitNumber.visibility = View.VISIBLE
            viewBinding.layoutUnitNumber.visibility = View.GONE
        } else {
            viewBinding.layoutUnitNumber.visibility = View.VISIBLE
            viewBinding.layoutSingleUnitNumber.visibility = View.GONE
        }

        // Both form states write the same alpha, so whichever emits last decides whether Next
        // counts as active.
        viewModel.formState.observe(this) {
            updateSubmitAlpha(it)
        }
        viewModel.singleUnitFormState.observe(this) {
            updateSubmitAlphaSingle(it)
        }
        viewModel.result.observe(this) {
            handleUnitResult(it)
        }
        viewModel.logoutResult.observe(this) {
            handleSessionResult(it)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvNext -> pairAccount()
            viewBinding.tvNeedHelp -> {
                val title = getString(R.string.need_help)
                // The block code is read from the stored user data at click time and formatted
                // into the help URL.
                val blockCode = sessionStore.getUserData()?.unit?.blockCode
                val url = getString(R.string.url_need_help, blockCode)
                val args = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to title,
                    "BUNDLE_ARGS_WEB_VIEW_URL" to url
                )
                findNavController().navigate(R.id.action_need_help, args)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        showBottomNavBar(false)
        setMenuBar(
            endImageResId = 1,
            title = " "
        )
        // Recomputes the form state of the visible fields so the button alpha matches them
        // whenever the screen resumes.
        if (viewModel.config.useSingleUnitNumber) {
            doSingleUnitTextChanged()
        } else {
            doTextChanged()
        }
    }

    private fun updateSubmitAlpha(formState: AccountCreatedViewModel.FormState) {
        // The exact values matter: pairAccount submits only when alpha equals 1f, so 0.5f marks
        // the form as incomplete.
        viewBinding.tvNext.alpha = if(formState.isDataValid) 1f else 0.5f
    }

    private fun updateSubmitAlphaSingle(formState: AccountCreatedViewModel.FormState) {
        viewBinding.tvNext.alpha = if(formState.isDataValid) 1f else 0.5f
    }


    private fun doTextChanged() {
        val floor = viewBinding.etUnitFloor.text.toString()
        val number = viewBinding.etUnitNumber.text.toString()

        // Setting the mutable LiveData emits to formState, and its observer turns that into the
        // button alpha. For example, floor "3" with an empty number gives isDataValid false and an
        // alpha of 0.5f.
        viewModel._mutableFormState.value = AccountCreatedViewModel.FormState(
            floor.isNotEmpty() && number.isNotEmpty()
        )
    }

    private fun doSingleUnitTextChanged() {
        val number = viewBinding.etSingleUnitNumber.text.toString()

        viewModel.mutableSingleUnitFormState.value = AccountCreatedViewModel.FormState(
            number.isNotEmpty()
        )
    }

    private fun handleUnitResult(result: Resource<*>) {
        showProgressBar(false)
        // The label is rebuilt from the fields when the result arrives, not when the request was
        // sent. For example, floor 3 and number 12 give "#3-12". In single-unit mode the raw
        // single-field text replaces it.
        var unit = "#${viewBinding.etUnitFloor.text}-${viewBinding.etUnitNumber.text}"
        if (viewModel.config.useSingleUnitNumber) {
            unit = viewBinding.etSingleUnitNumber.text.toString()
        }

        // Any status other than SUCCESS or NOT_FOUND shows an error. That path needs
        // result.message to be non-null, or the !! throws.
        when(result.status) {
            Status.SUCCESS -> {
                // Expects a MapToObject whose entity is a JsonObject with a "message" string. Any
                // other shape throws at the cast or at asString.
                val response = (result.data as MapToObject).entity as JsonObject

                val args = bundleOf(
                    "BUNDLE_ARGS_ACCOUNT_CREATION_UNIT"
                            to unit,
                    "BUNDLE_ARGS_ACCOUNT_CREATION_MESSAGE"
                            to response["message"].asString
                )
                findNavController().navigate(R.id.action_verify_sub_user, args)
            }

            // NOT_FOUND is a normal outcome here. It leads to main-user verification with only the
            // unit label, while SUCCESS leads to sub-user verification with the server message.
            Status.NOT_FOUND -> {
                val args = bundleOf(
                    "BUNDLE_ARGS_ACCOUNT_CREATION_UNIT" to unit,
                )
                findNavController().navigate(R.id.action_verify_main_user, args)
            }

            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    private fun handleSessionResult(result: Resource<*>) {
        showProgressBar(false)

        when(result.status) {
            Status.SUCCESS -> {
                // The stored session is cleared only after a successful logout result. On failure
                // it is kept and an error is shown instead.
                sessionStore.clearSession()
                findNavController().navigate(R.id.dest_login)
            }

            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    private fun pairAccount() {
        // Both the keyboard's Done action and the Next click stop here while the fields are empty,
        // because the alpha stands in for form validity.
        if (viewBinding.tvNext.alpha == 1f) {
            // Both handleUnitResult and handleSessionResult hide the progress bar first, whatever
            // the status.
            showProgressBar(true)
            if (viewModel.config.useSingleUnitNumber) {
                val text = viewBinding.etSingleUnitNumber.text.toString()
                val body = JsonObject().apply {
                    addProperty("unitNo", text)
                }
                viewModel.enqueueCall(
                    returnObject = viewModel.apiService.checkUnit(viewModel.config.projectId, body),
                    data = viewModel.mutableResult
                )
            } else {
                val floorNo = viewBinding.etUnitFloor.text.toString()
                val unitNo = viewBinding.etUnitNumber.text.toString()
                val body = JsonObject().apply {
                    // Floor and number are joined into one unitNo, so floor 3 and number 12 send
                    // "#3-12". This matches the label built in handleUnitResult.
                    addProperty("unitNo", "#$floorNo-$unitNo")
                }
                viewModel.enqueueCall(
                    returnObject = viewModel.apiService.checkUnit(viewModel.config.projectId, body),
                    data = viewModel.mutableResult
                )
            }
        } else {
            showSnackBar("Unit must not be empty")
        }
    }

}
