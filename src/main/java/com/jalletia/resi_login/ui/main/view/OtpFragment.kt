/*
 * Drives a one-time-code screen that either completes a sign-up or confirms a login from a new
 * device. The flow is chosen by whether the view model's login message is empty. The entered code
 * and the resend action go to the view model's API calls. Their results come back through LiveData
 * observers, which navigate onward or show errors. The alpha of the Next and Resend views doubles
 * as their enabled state: the text watcher and the timer observer set it, and verifyOtp and
 * requestOtp read it.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_common.ui.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.OtpFragmentBinding
import app.model.UserAccount
import navigation.NavigationHelper
import session.DialogFactory
import session.PagedEntities
import session.ResponseCode
import session.SessionStore
import session.setCurrentClass
import session.watchText
import javax.inject.Inject

/**
 * The screen serves two flows: a non-empty login message means a new-device login, an empty
 * one means sign-up.
 */
@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment() {
    private val viewModel: OtpViewModel by viewModels()
    private lateinit var viewBinding: OtpFragmentBinding

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var navigation: NavigationHelper

    /**
     * Builds OtpFragmentBinding by hand from fragment_otp. The layout root must be a
     * NestedScrollView, or the cast throws a ClassCastException.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view: View =
            layoutInflater.inflate(R.layout.fragment_otp, container, false)
        // Every child view is required; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup falls back to missingView, so an absent view fails here rather than later in
        // a listener.
        val etOtp = view.findViewById<TextInputEditText>(R.id.et_otp) ?: missingView(R.id.et_otp)
        val txtLayoutOTP = view.findViewById<TextInputLayout>(R.id.otp_layout) ?: missingView(R.id.otp_layout)
        val tvEnterOtp: TextView = view.findViewById<TextView>(R.id.tv_enter_otp_desc) ?: missingView(R.id.tv_enter_otp_desc)
        val tvNeedHelp: TextView = view.findViewById<TextView>(R.id.tv_need_help) ?: missingView(R.id.tv_need_help)
        val tvNext: TextView = view.findViewById<TextView>(R.id.tv_next) ?: missingView(R.id.tv_next)
        val tvResendCode = view.findViewById<TextView>(R.id.tv_resend_code) ?: missingView(R.id.tv_resend_code)
        val tvResendCounter = view.findViewById<TextView>(R.id.tv_resend_counter) ?: missingView(R.id.tv_resend_counter)
        viewBinding = OtpFragmentBinding(
            view as NestedScrollView,
            etOtp,txtLayoutOTP,tvEnterOtp,tvNeedHelp,tvNext,tvResendCode,tvResendCounter
        )
        return view
    }

    override fun initListeners() {
        // The same alpha rule is given to both callbacks: 1f when the field has text, 0.5f when
        // empty. verifyOtp treats 1f as enabled.
        viewBinding.etOtp.watchText(
            {
                viewBinding.tvNext.alpha = if (viewBinding.etOtp.text.toString().isNotEmpty()) 1f else 0.5f
            }, {
                viewBinding.tvNext.alpha = if (viewBinding.etOtp.text.toString().isNotEmpty()) 1f else 0.5f
            })
        // Pressing Done on the keyboard runs the same check and submit path as tapping Next.
        viewBinding.etOtp.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyOtp()
            }
            // Returning false leaves the editor action unconsumed, so the platform's default Done
            // handling still runs.
            false
        }

        // All three views share the fragment's onClick, which tells them apart by reference.
        viewBinding.tvResendCode.setOnClickListener(this)
        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)

    }

    override fun initObservers() {
        // Without arguments, the view model keeps whatever token, number and message it already
        // held.
        val bundle = arguments
        bundle?.let {
            viewModel.apply {
                token = it.getString("BUNDLE_ARGS_SIGN_UP_TOKEN") ?: ""
                countryCode = it.getString("BUNDLE_ARGS_SIGN_UP_COUNTRY_CODE") ?: ""
                mobileNo = it.getString("BUNDLE_ARGS_SIGN_UP_MOBILE_NO") ?: ""
                loginMessage = it.getString("BUNDLE_ARGS_LOG_IN_MESSAGE") ?: ""
            }
        }
        if (viewModel.loginMessage.isNotEmpty()) {
            setCurrentClass("New Device OTP")
            viewBinding.tvEnterOtpDesc.text =
                viewModel.loginMessage
        } else {
            setCurrentClass("Sign Up OTP")
            viewBinding.tvEnterOtpDesc.text =
                getString(R.string.sign_up_enter_otp_desc, viewModel.mobileNo)
        }

        // Cancelling before starting resets the countdown each time observers are set up.
        viewModel.cancelTimer()
        viewModel.startTimer()
        // The timer state sets tvResendCode's alpha, and requestOtp accepts a tap only at 1f, so
        // resend stays blocked until canResend is true.
        viewModel.timerStatus.observe(this) {
            logger.debug { "Showing timer here ${it.counter}" }
            if (it.canResend) {
                viewBinding.tvResendCode.alpha = 1f
                viewBinding.tvResendCounter.visibility = View.GONE
            } else {
                viewBinding.tvResendCode.alpha = 0.5f
                viewBinding.tvResendCounter.visibility = View.VISIBLE
                val text = getString(R.string.sign_up_resend_counter, it.counter)
                viewBinding.tvResendCounter.text = text
            }
        }
        viewModel.resendResult.observe(this) {
            showProgressBar(false)
            if (it.status == ResponseCode.SUCCESS) {
                // A resend returns a new token, which replaces the old one; the next sign-up verify
                // sends that token, not the one from the arguments.
                viewModel.apply {
                    // Expects the response entity to be a JsonObject holding "token". A null data,
                    // another shape or a missing key throws instead of reaching the else branch.
                    token =
                        ((it.data!! as PagedEntities<*>).entity as JsonObject)["token"].asString
                    // A successful resend restarts the countdown, so another resend waits for the
                    // timer again.
                    cancelTimer()
                    startTimer()
                }
            } else {
                showErrorMessage(code = it.code, message = it.message!!)
            }
        }
        viewModel.verifyResult.observe(this) {
            showProgressBar(false)
            if (it.status == ResponseCode.SUCCESS) {
                // Passes the current token, which may be the one replaced by a resend, to the
                // sign-up details screen.
                val bundle = bundleOf("BUNDLE_ARGS_SIGN_UP_TOKEN" to viewModel.token)
                findNavController().navigate(R.id.action_sign_up_details, bundle)
            } else {
                showErrorMessage(code = it.code, message = it.message!!)
            }
        }
        // Login results come from viewModel.submitOtp in the new-device flow. If
        // sessionStore.userData is null on success, the progress bar is hidden and nothing else
        // happens.
        viewModel.loginResult.observe(this) {
            showProgressBar(false)
            if (it.status == ResponseCode.SUCCESS) {
                sessionStore.userData?.let { data ->
                    if (viewModel.config.envName == "BACKEND") {
                        navigation.navigateToHome(this)
                    } else {
                        // Outside the BACKEND environment, an account with no unit goes to the
                        // account-created screen. Otherwise the full account is fetched before
                        // going home.
                        if (data.unit == null) {
                            logger.debug { "Login Activity: No Unit" }
                            findNavController().navigate(R.id.action_account_created)
                        } else {
                            val session = data
                            navigation.setActivity(requireActivity() as BaseActivity)
                            // Shown again because the fetch below ends in navResult, whose
                            // observer hides it.
                            showProgressBar(true)
                            viewModel.enqueueCall(
                                viewModel.mutableNavResult, viewModel.apiService.getAccount(
                                    session.residentAccount.id
                                )
                            )
                        }
                    }
                }
            } else if (it.status == ResponseCode.NEW_DEVICE) {
                // NEW_DEVICE is handled as "a code was sent": only the resend countdown restarts,
                // with no navigation or error.
                viewModel.apply {
                    cancelTimer()
                    startTimer()
                }
            } else {
                // Any other status shows a blocking alert instead of showErrorMessage. The message
                // must be non-null or the !! throws.
                DialogFactory.createDialog(
                    getString(com.jalletia.resi_common.R.string.alert),
                    it.message!!,
                    btnText = getString(com.jalletia.resi_common.R.string.ok)
                )
                    .show(requireActivity().supportFragmentManager, "")
            }
        }
        viewModel.navResult.observe(this) {
            showProgressBar(false)
            when (it.status) {
                ResponseCode.SUCCESS -> {
                    // The fetched account is stored as a Gson JSON string under
                    // SessionStore.USER_PROFILE before home is opened.
                    val json = Gson().toJson((it.data!! as PagedEntities<*>).entity as UserAccount)
                    sessionStore.putSecureString("SessionStore.USER_PROFILE", json)
                    navigation.navigateToHome(this)
                }
                else -> {
                    showErrorMessage(code = it.code, message = it.message!!)
                }
            }
        }

    }

    private fun requestOtp() {
        // Alpha 1f here means the resend countdown has finished.
        if (viewBinding.tvResendCode.alpha == 1f) {
            showProgressBar(true)
            // Sign-up asks the API for a fresh SIGNUP code with the device token and phone number.
            // The new-device flow hands the field's text to submitOtp with false, where verifyOtp
            // passes true.
            if (viewModel.loginMessage == "") {
                viewModel.apply {
                    enqueueCall(
                        mutableResendResult, apiService.requestOtp(
                            config.baseUrl, JsonObject().also {
                                it.addProperty(
                                    "deviceToken",
                                    sessionStore.getString("SessionStore.DEVICE_TOKEN")
                                )
                                it.addProperty("countryCode", countryCode)
                                it.addProperty("mobileNo", mobileNo)
                                it.addProperty("type", "SIGNUP")
                            }
                        )
                    )
                }
            } else {
                viewModel.submitOtp(viewBinding.etOtp.text.toString(), false)
            }

        } else {
            showSnackBar(getString(R.string.sign_up_resend_counter_wait))
        }
    }

    private fun verifyOtp() {
        // Needs both the enabled alpha and a non-empty field. Otherwise it only shows the
        // invalid-code snackbar.
        if (viewBinding.tvNext.alpha == 1f && viewBinding.etOtp.text.isNullOrEmpty().not()) {
            showProgressBar(true)
            if (viewModel.loginMessage == "") {
                // Sign-up verification sends the code with the token held in the view model. Its
                // result is handled by the verifyResult observer.
                val otpNumber = viewBinding.etOtp.text.toString()
                viewModel.apply {
                    enqueueCall(
                        mutableVerifyResult, apiService.verifyOtp(
                            config.baseUrl, JsonObject().also {
                                it.addProperty("type", "SIGNUP")
                                it.addProperty("otp", otpNumber)
                                it.addProperty("token", token)
                            }
                        )
                    )
                }
            } else {
                // The new-device flow submits through the view model. Its outcome is handled by
                // the loginResult observer.
                viewModel.submitOtp(viewBinding.etOtp.text.toString(), true)
            }
        } else {
            showSnackBar(getString(R.string.sign_up_invalid_otp))
        }
    }

    override fun onClick(v: View?) {
        // A null view or any unlisted view matches no branch and does nothing.
        when (v) {
            viewBinding.tvNext -> verifyOtp()
            viewBinding.tvResendCode -> requestOtp()
            viewBinding.tvNeedHelp -> {
                // The help URL is formatted with the block code of the stored user's unit. When
                // userData or unit is null, the null argument is formatted as the text "null".
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.need_help),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(
                        R.string.url_need_help,
                        sessionStore.userData?.unit?.blockCode
                    )
                )
                findNavController().navigate(R.id.action_need_help, bundle)
            }
        }
    }

    /**
     * Each time the screen resumes, the bottom navigation bar is hidden and setMenuBar(1) is
     * applied.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(1)
    }

}
