/*
 * Runs the sign-up screen: it collects a country code and phone number, checks them, asks the view
 * model to request an OTP, and on success moves to the OTP screen. initListeners hooks up typing,
 * the keyboard Done action and the clicks, and initObservers subscribes to the view model's three
 * LiveData streams, starts the country-code fetch and fills the spinner with "+65". Typing sends
 * the fields to dataChanged, and the form state that comes back only dims or brightens Next.
 * viewBinding must be set in viewBindingRoot before either init method runs, and countryCodeList
 * and countryCodeAdapter are shared between initObservers and the fetch result.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel
import dagger.hilt.android.AndroidEntryPoint
import hc.R
import javax.inject.Inject
import lb.R.layout as LayoutIds
import lc.SignUpFragmentBinding
import navigation.NavigationHelper
import session.FormUtils
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore
import session.watchText

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    @Inject
    lateinit var sessionStore: SessionStore
    @Inject
    lateinit var navigation: NavigationHelper

    private val viewModel: SignUpViewModel by viewModels()

    /**
     * Assigned only in viewBindingRoot, and every other method reads it, so that method has to run
     * first.
     */
    private lateinit var viewBinding: SignUpFragmentBinding

    /**
     * The adapter holds this same list object, so the list is changed in place and the adapter is
     * notified rather than being replaced.
     */
    private lateinit var countryCodeList: ArrayList<String>
    private lateinit var countryCodeAdapter: ArrayAdapter<String>

    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_sign_up, container,false)
        viewBinding = SignUpFragmentBinding.bind(view)
        return view
    }

    override fun initListeners() {
        // watch for text change or focus change
        watchText(viewBinding.etContactNumber, doTextChanged = {
            doTextChanged()
        }, doFocusChanged = {
            viewBinding.contactNumberLayout.error = null
        })

        // watch action done of keyboard
        viewBinding.etContactNumber.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning false below leaves the event unconsumed, so the system's default Done
                // handling still runs after sendOtp.
                sendOtp()
            }
            false
        }

        // All four views share this fragment as their listener, and onClick tells them apart by
        // comparing the view against the binding's fields.
        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.tvPrivacyPolicy.setOnClickListener(this)
        viewBinding.tvTermsOfUse.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        // The fragment is the lifecycle owner, and the !! throws if a null value is ever posted to
        // these streams.
        viewModel.formState.observe(this, { handleValidationState(it!!) })
        viewModel.result.observe(this, { handleCountryCodesResult(it!!) })
        viewModel.otpResult.observe(this, { handleOtpRequestResult(it!!) })

        // The progress bar stays up until handleCountryCodesResult hides it, whether the fetch
        // succeeds or fails.
        showProgressBar(true)
        viewModel.getCountryCodes()

        // "+65" is a starting entry so the spinner has a value before the fetched list arrives,
        // and it is dropped when that list arrives.
        countryCodeList = arrayListOf("+65")
        countryCodeAdapter = ArrayAdapter(requireActivity(), LayoutIds.item_text_view, countryCodeList)
        viewBinding.spinnerCountryCode.setAdapter(countryCodeAdapter)
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.tvNext) {
            sendOtp()
        } else if (v == viewBinding.tvPrivacyPolicy) { // privacy policy in web view
            val urlPrivacyPolicy = getString(R.string.url_privacy)
            val viewsTitle = getString(R.string.privacy_policy)
            val extras = bundleOf(
                "BUNDLE_ARGS_WEB_VIEW_TITLE" to viewsTitle,
                "BUNDLE_ARGS_WEB_VIEW_URL" to urlPrivacyPolicy
            )
            findNavController().navigate(R.id.action_privacy_policy, extras)
        } else if (v == viewBinding.tvTermsOfUse) { // terms of use in web view
            val urlTermsOfUse = getString(R.string.url_terms)
            val viewsTitle = getString(R.string.terms_and_conditions)
            val extras = bundleOf(
                "BUNDLE_ARGS_WEB_VIEW_TITLE" to viewsTitle,
                "BUNDLE_ARGS_WEB_VIEW_URL" to urlTermsOfUse
            )
            findNavController().navigate(R.id.action_terms_of_use, extras)
        } else if (v == viewBinding.tvNeedHelp) { // need help in web view
            // blockCode is null when there is no user data or unit, and that null is then passed
            // as the format argument.
            val urlNeedHelp = getString(R.string.url_need_help, sessionStore.userData?.unit?.blockCode)
            val viewsTitle = getString(R.string.need_help)
            val extras = bundleOf(
                "BUNDLE_ARGS_WEB_VIEW_TITLE" to viewsTitle,
                "BUNDLE_ARGS_WEB_VIEW_URL" to urlNeedHelp
            )
            findNavController().navigate(R.id.action_need_help, extras)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the bottom bar is hidden again after coming back from the
        // web views or the OTP screen.
        showBottomNavBar(false)
        setMenuBar(1, title = getString(R.string.sign_up))
    }

    /**
     * substring(1, length) drops the first character, the "+", so "+65" becomes "65", which
     * assumes the spinner text is not empty.
     */
    private fun doTextChanged() {
        viewModel.dataChanged(
            countryCode = viewBinding.spinnerCountryCode.text.toString().substring(1, viewBinding.spinnerCountryCode.text.toString().length),
            phoneNumber = viewBinding.etContactNumber.text.toString()
        )
    }

    /**
     * Uses the same "+"-stripped code as doTextChanged, so the gate in sendOtp matches the form
     * state.
     */
    private fun isValidated(): Boolean =
        FormUtils.isValidPhoneNumber(
            viewBinding.spinnerCountryCode.text.toString().substring(1, viewBinding.spinnerCountryCode.text.toString().length),
            viewBinding.etContactNumber.text.toString()
        )

    /**
     * Input that fails the check is ignored, with no error shown and no progress bar.
     */
    private fun sendOtp() {
        if (isValidated()) {
            showProgressBar(true)
            viewModel.requestOtpSignUp(
                countryCode = viewBinding.spinnerCountryCode.text.toString().substring(1, viewBinding.spinnerCountryCode.text.toString().length),
                contactNumber = viewBinding.etContactNumber.text.toString()
            )
        }
    }

    private fun handleValidationState(it: SignUpViewModel.FormState) {
        // Only the look changes, and Next stays clickable, which is why sendOtp checks the input
        // again.
        viewBinding.tvNext.alpha = if (it.isDataValid) 1f else 0.5f
    }

    private fun handleCountryCodesResult(it: Resource<PagedEntities<JsonObject>>) {
        showProgressBar(false)
        if (it.status == ResponseCode.SUCCESS) {
            val value = it.data!!.entity.get("value")
            // For value "65, 60" the split gives "65" and " 60", which become "+65" and "+60"
            // after the trim. If "value" is missing the string is empty, so the list holds the
            // single entry "+".
            val countryList: List<String> = value?.asString.orEmpty().split(',')

            // Clearing the list removes the "+65" seed along with any earlier result.
            countryCodeList.clear()
            for (country in countryList) countryCodeList.add("+" + country.trim())
            countryCodeAdapter.notifyDataSetChanged()
        } else {
            // The !! throws if a failed Resource has no message.
            showErrorMessage(it.code, message = it.message!!)
        }
    }

    private fun handleOtpRequestResult(it: Resource<PagedEntities<JsonObject>>) {
        showProgressBar(false)
        if (it.status == ResponseCode.SUCCESS) {
            val token = it.data!!.entity.get("token").asString
            logger.debug { "Token from Request OTP Result received" }
            // The country code and number are the ones the request was sent with, not as the
            // fields read when the result arrives.
            val extras = bundleOf(
                "BUNDLE_ARGS_SIGN_UP_TOKEN" to token,
                "BUNDLE_ARGS_SIGN_UP_COUNTRY_CODE" to viewModel.sentCountryCode,
                "BUNDLE_ARGS_SIGN_UP_MOBILE_NO" to viewModel.sentContactNumber
            )
            // The token and the values kept by the view model go to the OTP screen in the bundle.
            findNavController().navigate(R.id.action_otp_from_signup, extras)
        } else {
            showErrorMessage(it.code, message = it.message!!)
        }
    }
}
