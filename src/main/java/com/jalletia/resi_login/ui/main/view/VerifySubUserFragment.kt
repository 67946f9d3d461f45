/*
 * Drives the verification step for a sub-user. It reads a phone value and a message from the
 * arguments and keeps two countdown timers on the view model, so they outlive the view. It also
 * reacts to LiveData results. When timer status allows a resend, it fetches the user's units. An
 * empty list triggers a user-data refresh, and a non-empty one restarts the resend delay. A resend
 * tap posts a pairing request, and success restarts the code-expiry countdown. A login result with
 * a unit opens the main screen and loads the profile, which is saved as JSON before navigating to
 * the verification result.
 */
package com.jalletia.resi_login.ui.main.view

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity
import hc.R
import javax.inject.Inject
import lc.FragmentVerifySubUserBinding
import app.model.UserAccount
import app.callbacks.CodeExpiryTimer
import app.callbacks.ResendDelayTimer
import app.callbacks.VerifySubUserCallback
import navigation.NavigationHelper
import session.DialogFactory
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore

@AndroidEntryPoint
class VerifySubUserFragment : Hilt_VerifySubUserFragment() {

    @Inject
    lateinit var navigation: NavigationHelper

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Assigned only in viewBindingRoot, so the listener and observer setup depends on that having
     * run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentVerifySubUserBinding
    /**
     * Scoped to this fragment through viewModels(), so phone, code and both timers persist across
     * view recreation within the same fragment.
     */
    private val viewModel: VerifySubUserViewModel by viewModels()

    /**
     * Both views share this fragment as the click handler, and onClick tells them apart by
     * comparing the clicked view with the binding references.
     */
    override fun initListeners() {
        viewBinding.tvResendRequest.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        // With no arguments, phone and code keep whatever the view model already held; a missing
        // key becomes an empty string through orEmpty.
        arguments?.let {
            viewModel.phone = it.getString("BUNDLE_ARGS_ACCOUNT_CREATION_UNIT").orEmpty()
            viewModel.code = it.getString("BUNDLE_ARGS_ACCOUNT_CREATION_MESSAGE").orEmpty()
            viewBinding.tvNotifiedDesc.text = viewModel.code
        }

        // The null checks stop a recreated view from starting a second countdown while the view
        // model still holds a running one.
        if (viewModel.resendTimer == null)
            viewModel.resendTimer = ResendDelayTimer(viewModel).also(CountDownTimer::start)

        if (viewModel.verifyTimer == null)
            viewModel.verifyTimer = CodeExpiryTimer(viewModel).also(CountDownTimer::start)

        viewModel.timerStatus.observe(this, ::onTimerFinished)
        viewModel.resendStatus.observe(this, ::onResendCounterChanged)
        viewModel.result.observe(this, ::onResendResult)
        viewModel.userResult.observe(this, ::onUnitListResult)
        viewModel.loginResult.observe(this, ::onUserUnitResult)
        viewModel.navResult.observe(this, ::onSignUpSuccess)
    }

    private fun onTimerFinished(timerStatus: VerifySubUserViewModel.TimerStatus) {
        logger.debug { "Showing timer here ${timerStatus.counter}" }

        // Needs a stored session user; without one, nothing is requested and the progress bar
        // stays as it was.
        if (timerStatus.canResend) {
            sessionStore.getUserData()?.let {
                showProgressBar(true)
                viewModel.enqueueCall(
                    viewModel.mutableUserResult,
                    viewModel.apiService.getUserUnits(
                        viewModel.config.siteId,
                        it.residentAccount.id
                    )
                )
            }
        }
    }

    private fun onUnitListResult(result: Resource<*>) {
        showProgressBar(false)

        when (result.status) {
            ResponseCode.SUCCESS -> {
                // The double-bang throws a NullPointerException if the result carries no data or
                // no entities list.
                val data = (result.data as PagedEntities<*>?)?.entities!!
                // No entities returned: the user is paired to the unit
                if (data.isEmpty()) {
                    logger.debug { "Paired User to Unit Number" }
                    viewModel.apiService.refreshUserData().enqueue(VerifySubUserCallback(viewModel))
                } else {
                    logger.debug { "Not Paired to Unit Number" }
                    // A new resend delay starts only when the view model holds no timer; if one is
                    // still referenced, nothing is restarted.
                    if (viewModel.resendTimer == null)
                        viewModel.resendTimer = ResendDelayTimer(viewModel).also(
                            CountDownTimer::start
                        )
                }
            }

            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    private fun onResendResult(result: Resource<*>) {
        showProgressBar(false)

        when (result.status) {
            ResponseCode.SUCCESS -> {
                // Cancelling and clearing first makes the following null check always pass, so a
                // fresh expiry countdown starts from its full length after each successful resend.
                viewModel.verifyTimer?.cancel()
                viewModel.verifyTimer = null

                if (viewModel.verifyTimer == null)
                    viewModel.verifyTimer = CodeExpiryTimer(viewModel).also(
                        CountDownTimer::start)
            }
            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    private fun onResendCounterChanged(timerStatus: VerifySubUserViewModel.TimerStatus) {
        logger.debug { "Showing timer here ${timerStatus.counter}" }

        if (timerStatus.canResend) {
            viewBinding.tvResendRequest.visibility = View.VISIBLE
            viewBinding.tvResendCounter.visibility = View.GONE
        } else {
            viewBinding.tvResendRequest.visibility = View.GONE
            viewBinding.tvResendCounter.visibility = View.VISIBLE
            viewBinding.tvResendCounter.text =
                getString(R.string.sign_up_resend_counter, timerStatus.counter)
        }
    }

    private fun onSignUpSuccess(result: Resource<*>) {
        showProgressBar(false)

        when (result.status) {
            ResponseCode.SUCCESS -> {
                // Expects the single entity to be a UserAccount; any other type throws
                // ClassCastException before anything is saved.
                val data = (result.data!! as PagedEntities<*>).entity as UserAccount
                val json = Gson().toJson(data)
                // The Gson JSON of the account replaces the stored profile under this secure key
                // before navigation.
                sessionStore.putSecureString("SessionStore.USER_PROFILE", json)

                navigation.openVerificationResult(
                    this, bundleOf("BUNDLE_ARGS_VERIFICATION_MESSAGE" to
                            getString(R.string.verified_sub_user, viewModel.phone)))
            }

            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    private fun onUserUnitResult(result: Resource<*>) {
        showProgressBar(false)

        when (result.status) {
            ResponseCode.SUCCESS -> {
                sessionStore.getUserData()?.let {
                    // A user with no unit gets a rejection dialog naming the phone, and its OK
                    // action pops this screen off the back stack.
                    if (it.unit == null) {
                        logger.debug { "Login Activity: No Unit" }
                        DialogFactory.instance.createDialog(
                            title = getString(R.string.sign_up_verification_rejected_title),
                            description = getString(
                                R.string.sign_up_verification_rejected_desc,
                                viewModel.phone
                            ),
                            negativeActionLabel = getString(R.string.ok),
                            onNegativeAction = { findNavController().popBackStack() }
                        ).show(requireActivity().supportFragmentManager, String())
                    } else {
                        // Opens the main screen, then requests the profile; its result arrives
                        // through navResult and is handled by onSignUpSuccess.
                        navigation.openMain(requireActivity() as AppCompatActivity)
                        showProgressBar(true)
                        viewModel.enqueueCall(
                            viewModel.mutableNavResult,
                            viewModel.apiService.getUserProfile(it.residentAccount.id)
                        )
                    }
                }
            }

            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    private fun pairAccount() {
        // An alpha of exactly 1 is treated as the enabled state; any other alpha only shows the
        // wait message in a snackbar.
        if (viewBinding.tvResendRequest.alpha == 1f) {
            showProgressBar(true)

            val params = JsonObject().also {
                // The phone value from the arguments is sent as the unit number in the pairing
                // body.
                it.addProperty("unitNo", viewModel.phone)
            }

            viewModel.enqueueCall(
                viewModel.mutableResult,
                viewModel.apiService.pairUnit(viewModel.config.siteId, params)
            )
        } else {
            val message = getString(R.string.sign_up_resend_counter_wait)
            showSnackBar(message)
        }
    }

    /**
     * Views other than the two bound ones fall through the when without any action.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvResendRequest -> pairAccount()
            // The help page URL is formatted with the block code of the stored user's unit, which
            // is null when there is no user or no unit.
            viewBinding.tvNeedHelp ->
                findNavController().navigate(
                    R.id.action_need_help,
                    bundleOf(
                        "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.need_help),
                        "BUNDLE_ARGS_WEB_VIEW_URL" to
                                getString(
                                    R.string.url_need_help,
                                    sessionStore.getUserData()?.unit?.blockCode
                                )
                    ),
                    null
                )
        }
    }

    /**
     * Runs on every resume, so the bottom navigation is hidden again and the menu bar is reset
     * each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        showBottomNavBar(false)
        setMenuBar()
    }

    /**
     * Inflates without attaching to the container and keeps the binding for later view lookups
     * before returning its root.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        return FragmentVerifySubUserBinding.inflate(layoutInflater, container, false).also {
            viewBinding = it
        }.root
    }
}
