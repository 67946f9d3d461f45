/*
 * Runs a password-reset screen: the user types a username, and submitting it sends a reset request
 * whose outcome is shown as a dialog or an error. Keystrokes update the view model's form state,
 * and an observer on that state dims or restores the submit button. Submitting through the button
 * or the keyboard's Done action sends a request whose callback receives the view model. That
 * callback's result, observed through the view model, ends the progress bar and either confirms
 * the reset or shows the error. The confirmation dialog's button overwrites one stored secure
 * value and then pops back.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks.ForgetPasswordCallback
import javax.inject.Inject
import databinding.ForgetPasswordBinding
import session.DialogFactory
import session.FormUtils
import session.Resource
import session.ResponseCode
import session.SessionStore

@AndroidEntryPoint
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var viewBinding: ForgetPasswordBinding
    private val viewModel: ForgetPasswordViewModel by viewModels()

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = ForgetPasswordBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }


    override fun initListeners() {
        FormUtils.watchText(
            et = viewBinding.etUsername,
            beforeCallback = { s: String -> doTextChanged() },
            afterCallback = { s: String ->
                viewBinding.userNameLayout.error = null
                if (s.contains(" ")) {
                    // Removes every space the user types or pastes. The rewritten text has no
                    // spaces, so a second pass through this callback changes nothing.
                    viewBinding.etUsername.setText(viewBinding.etUsername.text.toString().replace(" ", ""))
                    // Setting the text moves the cursor, so it is put back at the end of the
                    // cleaned text.
                    viewBinding.etUsername.setSelection(viewBinding.etUsername.text.toString().length)
                }
            }
        )

        viewBinding.etUsername.setOnEditorActionListener { _, actionId: Int, _ ->
            onEditorAction(actionId)
        }

        viewBinding.tvSubmit.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        // The form state must not be null, because the !! operator throws on null.
        viewModel.formState.observe(this) { formState ->
            updateSubmitAlpha(formState!!)
        }

        viewModel.result.observe(this) {
            // A null result would throw here.
            onResetResult(it!!)
        }
    }

    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            doSubmit()
        }
        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs after submitting.
        return false
    }

    /**
     * On submit button clicked
     */
    private fun doSubmit() {
        // Only an empty field is rejected here, and spaces were already stripped while typing. For
        // example, "Bob" is sent as "bob" with the fixed user type.
        if (isValidated()) {
            showProgressBar(true)
            val jsonObject = JsonObject().apply {
                addProperty("username", viewBinding.etUsername.text.toString().lowercase())
                addProperty("userTypeTag", "RESIDENT")
            }
            viewModel.repository.forgetPassword(jsonObject).enqueue(ForgetPasswordCallback(viewModel))
        }
    }

    /**
     * On form data changed
     */
    private fun doTextChanged() {
        val username = viewBinding.etUsername.text.toString()

        // The form is valid only when the field holds a character that is not whitespace.
        viewModel.mutableFormState.value = ForgetPasswordViewModel.FormState(!username.isBlank())
    }

    /**
     * Update submit button alpha
     */
    private fun updateSubmitAlpha(formState: ForgetPasswordViewModel.FormState) {
        viewBinding.tvSubmit.alpha = if (formState.isDataValid) 1f else 0.5f
    }

    private fun onResetResult(resource: Resource<*>) {
        showProgressBar(false)
        // Every status other than SUCCESS goes to the error branch with the response code and
        // message.
        when (resource.status) {
            ResponseCode.SUCCESS -> {
                DialogFactory
                    .createDialog(
                        title = getString(R.string.alert),
                        message = getString(R.string.forget_password_reset_success, viewBinding.etUsername.text.toString()),
                        positiveBtnText = getString(R.string.forget_password_confirm),
                        positiveAction = { navigateBackAfterReset() }
                    ).show(requireActivity().supportFragmentManager, "")
            }

            else -> {
                val responseCode = resource.code
                // Failed results must carry a message, or the !! operator throws.
                val responseMessage = resource.message!!
                showErrorMessage(responseCode = responseCode, mErrorMsg = responseMessage)
            }
        }
    }

    private fun navigateBackAfterReset() {
        // Overwrites the value kept under this key before leaving, so the next screen does not
        // find the old value.
        sessionStore.putSecureString("SessionStore.CIPHER_TEXT_WRAPPER", "")
        findNavController().popBackStack()
    }

    private fun isValidated(): Boolean {
        val usernameText: CharSequence? = viewBinding.etUsername.text

        return if (usernameText.isNullOrEmpty()) {
            viewBinding.userNameLayout.error = getString(R.string.field_is_empty)
            false
        } else {
            true
        }
    }

    override fun onClick(v: View?) {
        when {
            v == viewBinding.tvSubmit -> {
                doSubmit()
            }

            v == viewBinding.tvNeedHelp -> {
                // The user data or its unit can be absent, and in that case blockCode is null when
                // it is formatted into the help URL.
                val blockCode = sessionStore.getUserData()?.unit?.blockCode
                val args = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.need_help),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(R.string.url_need_help, blockCode)
                )
                findNavController().navigate(R.id.action_forget_password_to_need_help, args, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom bar is hidden again when returning from the help
        // page.
        showBottomNavBar(false)
        setMenuBar()
    }
}
