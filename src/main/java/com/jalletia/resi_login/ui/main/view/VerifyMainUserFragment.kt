/*
 * Verifies a main user by QR scan and chains three network calls. Scanned text from the
 * activity-shared TextViewModel triggers a user lookup. An OK lookup starts the session request.
 * An OK login result navigates home and fetches the user. An OK user result stores the profile and
 * opens the verified screen. Each step shows the progress bar and hides it when its result
 * arrives.
 */
package com.jalletia.resi_login.ui.main.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity
import hc.R
import javax.inject.Inject
import lc.VerifyMainUserBinding
import app.callbacks.VerifyMainUserCallback
import navigation.NavigationHelper
import viewmodel.TextViewModel
import session.ResponseCode
import session.SessionStore

@AndroidEntryPoint
class VerifyMainUserFragment
    : Hilt_VerifyMainUserFragment() {

    @Inject lateinit var navigation: NavigationHelper

    @Inject lateinit var sessionStore: SessionStore

    private lateinit var viewBinding: VerifyMainUserBinding
    private val viewModel by viewModels<VerifyMainUserViewModel>()
    // Activity-scoped, so other fragments in the same activity share this instance and its text.
    private val qrViewModel by activityViewModels<TextViewModel>()

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = VerifyMainUserBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.tvScan.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        arguments?.let {
            // Read before the observers fire, because every request and message below uses phone;
            // it is empty when the key is missing.
            viewModel.phone = it.getString("BUNDLE_ARGS_ACCOUNT_CREATION_UNIT").orEmpty()
        }
        qrViewModel.text.observe(this) {
            showProgressBar(true)
            // Request body, for example {"uuid": scanned text, "unitNo": phone, "condoCode":
            // config value}.
            val signUpProperty = JsonObject()
            signUpProperty.addProperty("uuid", it)
            signUpProperty.addProperty("unitNo", viewModel.phone)
            signUpProperty.addProperty("condoCode", viewModel.config.condoCode)
            viewModel.enqueueCall(
                viewModel.mutableResult,
                viewModel.apiService.lookupUser(viewModel.config.siteCode, signUpProperty)
            )
        }
        viewBinding.tvScanQrDesc.text = getString(R.string.sign_up_scan_qr_desc, viewModel.phone)
        viewModel.result.observe(this) {
            showProgressBar(false)
            when (it.status) {
                // The callback holds the view model; its outcome is not handled in this branch.
                ResponseCode.OK ->
                    viewModel.apiService.getSessionApi().enqueue(VerifyMainUserCallback(viewModel))
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }

        viewModel.loginResult.observe(this) {
            showProgressBar(false)
            when (it.status) {
                ResponseCode.OK -> {
                    // With no stored user data, the observer returns with the progress bar hidden
                    // and nothing fetched.
                    val data = sessionStore.userData ?: return@observe
                    // Home navigation is issued before fetchUser is enqueued, and the progress bar
                    // is shown again for that request.
                    navigation.navigateToHome((requireActivity() as AppCompatActivity))
                    showProgressBar(true)
                    viewModel.enqueueCall(
                        viewModel.mutableUserResult,
                        viewModel.apiService.fetchUser(data.residentAccount.id)
                    )
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }

        viewModel.userResult.observe(this) {
            showProgressBar(false)
            when (it.status) {
                ResponseCode.OK -> {
                    // The assertion requires an OK result to carry data; its entity is stored as
                    // Gson JSON under the profile key.
                    sessionStore.putSecureString(
                        "SessionStore.USER_PROFILE",
                        Gson().toJson(it.data!!.entity)
                    )
                    val msg = getString(R.string.verified_main_user, viewModel.phone)
                    navigation.navigateToVerified(
                        this,
                        bundleOf("BUNDLE_ARGS_VERIFICATION_MESSAGE" to msg)
                    )
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }
    }

    // Picks the action by comparing the clicked view with the bound views; other views are
    // ignored.
    override fun onClick(v: View?) {
        if (v == viewBinding.tvScan) {
            scanQR()
        } else if (v == viewBinding.tvNeedHelp) {
            val title = getString(R.string.need_help)
            // With no user data or unit the block code is null, and string formatting inserts
            // "null" into the URL.
            val url =
                getString(
                    R.string.url_need_help,
                    this.sessionStore.userData?.unit?.blockCode
                )
            val bundle =
                bundleOf("BUNDLE_ARGS_WEB_VIEW_TITLE" to title, "BUNDLE_ARGS_WEB_VIEW_URL" to url)
            findNavController().navigate(R.id.action_need_help, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom bar stays hidden after returning from the scanner or
        // help screen.
        showBottomNavBar(false)
        setMenuBar()
    }

    private fun scanQR() {
        findNavController().navigate(R.id.dest_qr_scanner)
    }
}
