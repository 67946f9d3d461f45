/*
 * Drives the username and password login screen and an optional biometric shortcut that keeps the
 * credentials encrypted on the device. At start-up the fragment loads any stored cipher text and
 * probes biometric capability. When cipher text exists, it opens a prompt whose success decrypts
 * the credentials, fills both fields and submits the normal login. Login, profile and reset
 * outcomes arrive through view-model LiveData observers. A successful login may offer biometric
 * set-up, whose prompt encrypts the typed credentials and saves them before the profile step. That
 * step routes to one-time-code entry, account creation or the dashboard by login status, user type
 * and unit.
 */
package com.jalletia.resi_login.ui.main.view

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.jalletia.resi_common.ui.base.BaseActivity
import app.security.biometric.BiometricPromptHelper
import app.security.biometric.CipherTextWrapper
import app.security.biometric.CryptoManager
import databinding.FragmentLoginBinding
import app.model.Session
import app.model.UserAccount
import navigation.NavigationHelper
import session.DialogFactory
import session.FormUtils
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore
import session.watchText
import javax.crypto.Cipher
import javax.inject.Inject

/**
 * Hilt injects the fields marked Inject before the fragment uses them. Every click listener
 * registered in initListeners points at this fragment, so onClick below receives each tap.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    @Inject lateinit var navigation: NavigationHelper
    @Inject lateinit var sessionStore: SessionStore

    @Inject lateinit var cryptographyManager: CryptoManager
    /**
     * In-memory copy of the stored encrypted credentials, loaded in initObservers. Null means
     * nothing is stored or the stored copy was just rejected, and a null here is what makes
     * onLoginResult offer biometric set-up again.
     */
    private var cipherTextWrapper: CipherTextWrapper? = null
    /**
     * Set only by showBiometricDialog when BIOMETRIC_WEAK authentication reports success, and no
     * branch sets it back to false. It chooses between crypto-bound prompts, which take their
     * cipher from the authentication result, and plain prompts, where the fragment builds the
     * cipher itself.
     */
    private var biometricSupported: Boolean = false

    private lateinit var viewBinding: FragmentLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Rebuilt each time a prompt is shown, so its callback matches the current purpose, either
     * decryption or encryption.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * These launch enrolment and security settings, and their results come back to
     * onFingerprintEnrolled and onSecuritySettingsReturned, which both restart set-up.
     */
    private lateinit var fingerprintRegistration: ActivityResultLauncher<Intent>
    private lateinit var securitySettingsRegistration: ActivityResultLauncher<Intent>

    /**
     * Deletes the stored cipher text and dims the biometric button; onClick reads the dimmed alpha
     * of 0.5 as disabled.
     */
    private fun clearBiometrics() {
        cryptographyManager.saveCipherTextWrapper(null, "SessionStore.CIPHER_TEXT_WRAPPER")
        viewBinding.btnBiometrics.alpha = 0.5f
    }

    /**
     * Blanks the intercom, activation and geofence entries by writing empty strings rather than
     * removing keys. The geofence flag uses commit, which writes synchronously, so it is persisted
     * before the reset flow continues.
     */
    private fun clearComelitInfo() {
        sessionStore.putPlainString("SessionStore.IS_COMELIT_ENABLED", "")
        sessionStore.putPlainString("SessionStore.COMELIT_HOST", "")
        sessionStore.putPlainString("SessionStore.COMELIT_PORT", "")
        sessionStore.putPlainString("SessionStore.COMELIT_ACTIVATE", "")
        sessionStore.putPlainString("SessionStore.INTERCOM_ACTIVATION_CODE", "")
        sessionStore.putPlainString("SessionStore.GEOFENCE_OBJ", "")
        sessionStore.getPlainPreferences().edit().putBoolean("SessionStore.GEOFENCE_FOR_DEVICE_ON", false).commit()
    }

    /**
     * Called from the decryption prompt's success callback. With biometricSupported the cipher
     * comes from the authenticated CryptoObject, and if the result carries none nothing happens.
     * Otherwise the prompt was plain, so a cipher is rebuilt from the stored initialization
     * vector.
     */
    private fun decryptServerTokenFromStorage(result: AuthenticationResult) {
        cipherTextWrapper?.let { cipherText ->
            if (biometricSupported) result.cryptoObject?.cipher?.let { doDecryption(cipherText, it) }
            else {
                val strongBoxCipher = getCipherWithSecretKeyForDecryption(cipherText)
                if (strongBoxCipher == null) {
                    // Clearing the field as well as storage keeps the in-memory and saved state in
                    // step, so the next successful password login offers set-up again.
                    cipherTextWrapper = null
                    showErrorMessage(title = "Biometrics Invalid", message = "Login using username and password is required.")
                    clearBiometrics()

                } else doDecryption(cipherText, strongBoxCipher)
            }
        }
    }

    /**
     * Decrypts the stored JSON, which carries the same username and password keys that
     * doEncryption writes. It puts both values into the text fields and runs the ordinary doLogin,
     * so validation and the login observer apply exactly as for typed input.
     */
    private fun doDecryption(cipherText: CipherTextWrapper, cipher: Cipher) {
        val json = cryptographyManager.decrypt(cipherText.ciphertext, cipher)
        // An empty decrypted string counts as unusable credentials and drops the stored copy.
        if (json.isNotEmpty()) {
            val credentials = Gson().fromJson(json, JsonObject::class.java)
            viewBinding.etUsername.setText(credentials.get("username").asString)
            viewBinding.etPassword.setText(credentials.get("password").asString)
            doLogin()
        } else {
            cipherTextWrapper = null
            showErrorMessage(title = "Biometrics Invalid", message = "Login using username and password is required.")
            clearBiometrics()
        }
    }

    /**
     * Serialises the current field contents, for example {"username":"u1","password":"p1"},
     * encrypts them with the authorised cipher and saves the result. The fields are read after
     * login succeeded, so the stored pair is one the server has just accepted.
     */
    private fun doEncryption(cipher: Cipher) {
        val json = JsonObject().apply {
            addProperty("username", viewBinding.etUsername.text.toString())
            addProperty("password", viewBinding.etPassword.text.toString())
        }
        val ciphertextWrapper = cryptographyManager.encrypt(Gson().toJson(json), cipher)
        saveBiometrics(ciphertextWrapper)

        logger.debug("Credentials Successfully encrypted")
        // The profile step runs only after saving, so both set-up and the normal post-login route
        // end in doFetchProfile.
        doFetchProfile()
    }

    /**
     * Reads the last login status from the view model instead of taking a parameter. It therefore
     * picks the same route whether it is reached straight from onLoginResult or after a biometric
     * set-up detour.
     */
    private fun doFetchProfile() {
        // A NEW_DEVICE login goes to the one-time-code screen with the server message, or an empty
        // string when none came back, instead of loading the profile.
        if (viewModel.loginResult.value?.status == ResponseCode.NEW_DEVICE) {
            val message = viewModel.loginResult.value?.message ?: ""
            val navOptions = bundleOf("BUNDLE_ARGS_LOG_IN_MESSAGE" to message)
            findNavController().navigate(R.id.action_otp_from_login, navOptions)
        } else {
            val session = sessionStore.getUserData()
            // If no session is stored, nothing happens and the screen stays as it is.
            session?.let {
                // The BACKEND user type goes straight to the dashboard. Other users without a unit
                // go to account creation, and only those with a unit fetch their profile, whose
                // result lands in onProfileResult.
                if(viewModel.config.userTypeTag == "BACKEND") navigation.navigateToDashboard(this)
                else if (session.unit == null) {
                    logger.debug { "Login Activity: No Unit" }
                    findNavController().navigate(R.id.action_account_created)
                } else {
                    showProgressBar(true)
                    viewModel.fetchUserProfile(session.residentAccount.id)
                }
            }
        }
    }

    /**
     * Validation runs first, so empty fields show errors and no request is sent; onLoginResult
     * hides the progress bar again.
     */
    private fun doLogin() {
        if (! isValidated()) return
        showProgressBar(true)
        viewModel.login(
            viewBinding.etUsername.text.toString(),
            viewBinding.etPassword.text.toString()
        )
    }

    /**
     * Feeds both current values to the view model, which answers through formState and
     * onLoginButtonStateChanged.
     */
    private fun doTextChanged() {
        viewModel.textChanged(viewBinding.etUsername.text.toString(), viewBinding.etPassword.text.toString())
    }

    /**
     * Picks the cipher the same way as decryption: the authenticated CryptoObject's cipher when
     * biometricSupported is true, otherwise a fresh encryption cipher for the same key name.
     */
    private fun encryptAndStoreServerToken(result: AuthenticationResult) {
        if (biometricSupported) result.cryptoObject?.cipher?.let { doEncryption(it) }
        else doEncryption(getCipherWithSecretKeyForEncryption())
    }

    /**
     * The key name is the app id with SECRET_KEY appended, so an app id of abc gives
     * abcSECRET_KEY; encryption and decryption must build it identically to reach the same key. A
     * missing initialization vector yields null, which every caller treats as invalid stored
     * biometrics.
     */
    private fun getCipherWithSecretKeyForDecryption(cipherText: CipherTextWrapper): Cipher? {
        val secretKeyName = viewModel.config.appId + "SECRET_KEY"
        if (cipherText.initializationVector == null) return null
        return cryptographyManager.getDecryptCipher(secretKeyName, cipherText.initializationVector, biometricSupported)
    }

    private fun getCipherWithSecretKeyForEncryption(): Cipher {
        val secretKeyName = viewModel.config.appId + "SECRET_KEY"
        return cryptographyManager.getEncryptCipher(secretKeyName, biometricSupported)
    }

    private fun gotoSecuritySettings() {
        securitySettingsRegistration.launch(Intent("android.settings.SECURITY_SETTINGS"))
    }

    /**
     * Only the Done action submits. Returning false in every case leaves the event unconsumed, so
     * the keyboard's own handling still runs.
     */
    private fun onPasswordEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
            doLogin()
            false
        }
        else -> false
    }

    /**
     * Only dims the button. It stays clickable, and doLogin's own validation still guards
     * submission.
     */
    private fun onLoginButtonStateChanged(state: LoginViewModel.FormState) {
        viewBinding.tvLogin.alpha = if (state.isDataValid) 1f else 0.5f
    }

    /**
     * The progress bar is hidden for every outcome before branching.
     */
    private fun onLoginResult(result: Resource<Session>) {
        showProgressBar(false)

        when (result.status) {
            // NEW_DEVICE shares the success branch, and its one-time-code route is decided later
            // in doFetchProfile. Home navigation is requested before any set-up dialog or profile
            // step.
            ResponseCode.SUCCESS, ResponseCode.NEW_DEVICE -> {
                navigation.navigateToHome(requireActivity() as BaseActivity)
                logger.debug { "Login Success: ${result.data ?: result.message}" }
                // Set-up is offered only when the configuration enables biometrics and nothing is
                // stored yet; declining falls through to the same profile step.
                if (viewModel.config.biometricEnabled && cipherTextWrapper == null) {
                    DialogFactory
                        .createDialog(getString(R.string.biometric_authorize_title),
                            getString(R.string.biometric_authorize_description),
                            positiveButton = getString(R.string.biometric_authorize_ok),
                            negativeButton = getString(R.string.biometric_authorize_cancel),
                            positiveAction = { onBiometricSetupConfirmed() },
                            negativeAction = { onFetchProfileRetry() })
                        .show(requireActivity().supportFragmentManager, "")
                } else doFetchProfile()
            }
            // RESET shows the server message with an option to run the reset, whose outcome
            // arrives in onResetResult.
            ResponseCode.RESET -> {
                DialogFactory
                    .createDialog(getString(R.string.alert), result.message!!,
                        positiveButton = getString(R.string.reset),
                        negativeButton = getString(R.string.ok),
                        positiveAction = ::onResetConfirmed)
                    .show(requireActivity().supportFragmentManager, "")
            }
            else -> showErrorMessage(code = result.code, message = result.message!!)
        }
    }

    private fun onBiometricSetupConfirmed() { showBiometricPromptForEncryption() }
    private fun onFetchProfileRetry() { doFetchProfile() }

    /**
     * Same steps as onResetStarted, kept as a separate dialog action.
     */
    private fun onResetConfirmed() {
        showProgressBar(true)
        viewModel.reset()
    }

    /**
     * Hides the progress bar that doFetchProfile started.
     */
    private fun onProfileResult(result: Resource<JsonObject>) {
        showProgressBar(false)
        when (result.status) {
            ResponseCode.SUCCESS -> {
                // The entity object is read into UserAccount and written back out, so the stored
                // profile keeps only the fields Gson maps onto UserAccount.
                val entity = Gson().fromJson(result.data!!.get("entity"), UserAccount::class.java)
                val userAccount = Gson().toJson(entity)
                sessionStore.putSecureString("SessionStore.USER_PROFILE", userAccount)
                navigation.navigateToDashboard(this)
            }
            else -> showErrorMessage(code = result.code, message = result.message!!)
        }
    }

    /**
     * Receives tokenResult after a reset started from either the RESET dialog or the sign-up
     * dialog.
     */
    private fun onResetResult(result: Resource<*>) {
        showProgressBar(false)
        when (result.status) {
            ResponseCode.SUCCESS -> {
                // A successful reset sends the user to the welcome screen. It also clears the
                // installation id, the intercom and geofence entries and the stored biometric
                // cipher text.
                navigation.navigateToWelcome(requireActivity() as BaseActivity)
                sessionStore.putSecureString("SessionStore.INSTALLATION_ID", "")
                clearComelitInfo()
                clearBiometrics()

                showProgressBar(false)
                showSnackBar(message = "Reset Successful")
            }
            else -> showErrorMessage(code = result.code, message = result.message!!)
        }
    }

    private fun onResetStarted() {
        showProgressBar(true)
        viewModel.reset()
    }

    /**
     * Checks both fields without stopping at the first failure, so each empty field gets its own
     * error. A value made of spaces counts as filled, although spaces are stripped from the
     * username as they are typed.
     */
    private fun isValidated(): Boolean {
        //initialize results
        var result = true
        //create inputs
        val inputs = ArrayList<Pair<TextInputLayout, TextInputEditText>>()
        inputs.add(Pair(viewBinding.userNameLayout, viewBinding.etUsername))
        inputs.add(Pair(viewBinding.passwordLayout, viewBinding.etPassword))
        //check inputs
        inputs.forEach {
            // The text watchers in initListeners clear errors set here as soon as the field
            // changes.
            if (it.second.text.isNullOrEmpty()) {
                it.first.error = getString(R.string.field_is_empty)
                result = false
            }
        }
        return result
    }

    private fun onSecuritySettingsReturned(result: ActivityResult) {
        // Settings screens give no OK result, so any return re-runs the capability check and the
        // set-up prompt, whose dialogs also offer going on without biometrics.
        showBiometricPromptForEncryption()
    }

    /**
     * Back from the enrolment screen, capability is checked again by re-entering set-up.
     */
    private fun onFingerprintEnrolled(result: ActivityResult) {
        showBiometricPromptForEncryption()
    }

    /**
     * Saves under the same key that initObservers reads and clearBiometrics clears. The full alpha
     * re-enables the button in onClick.
     */
    private fun saveBiometrics(cipherText: CipherTextWrapper) {
        cryptographyManager.saveCipherTextWrapper(cipherText, "SessionStore.CIPHER_TEXT_WRAPPER")
        viewBinding.btnBiometrics.alpha = 1f
    }

    /**
     * Probes BIOMETRIC_WEAK capability and records support. It opens the login prompt only when
     * stored cipher text exists and otherwise just dims the button.
     */
    private fun showBiometricDialog() {
        val biometricManager = BiometricManager.from(requireContext())

        when (biometricManager.canAuthenticate(BIOMETRIC_WEAK)) {
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> logger.debug { "Show Dialog: Biometric error security update required" }
            BIOMETRIC_ERROR_UNSUPPORTED -> logger.debug { "Show Dialog: Biometric error unsupported" }
            BIOMETRIC_STATUS_UNKNOWN -> logger.debug { "Show Dialog: Biometric error unknown" }
            // Only this outcome changes state; every other status just logs and leaves
            // biometricSupported as it was.
            BIOMETRIC_SUCCESS -> biometricSupported = true
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> logger.debug { getString(R.string.biometric_error_hardware_not_available) }
            BIOMETRIC_ERROR_NONE_ENROLLED -> logger.debug { getString(R.string.biometric_error_biometric_not_enrolled) }
            BIOMETRIC_ERROR_NO_HARDWARE -> logger.debug { getString(R.string.biometric_error_hardware_not_supported) }
        }

        //stored credentials exist: offer the biometric login
        if (cipherTextWrapper != null) {
            viewBinding.btnBiometrics.alpha = 1f
            showBiometricPromptForDecryption()
        } else viewBinding.btnBiometrics.alpha = 0.5f
    }

    /**
     * Builds the decryption cipher before showing anything, so an unusable stored entry is dropped
     * without a prompt. On success the callback hands off to decryptServerTokenFromStorage; an
     * error or cancel only logs, and the user stays on the form.
     */
    private fun showBiometricPromptForDecryption() {
        cipherTextWrapper?.let { textWrapper ->
            val strongBoxCipher = getCipherWithSecretKeyForDecryption(textWrapper)
            if (strongBoxCipher == null) {
                cipherTextWrapper = null
                showErrorMessage(title = "Biometrics Invalid", message = "Login using username and password is required.")
                clearBiometrics()
            } else {
                biometricPrompt = BiometricPromptHelper.createBiometricPrompt(
                    requireContext(),
                    this,
                    object : AuthenticationCallback() {
                        override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                            logger.info { "errCode is $errCode and errString is: $errString" }
                        }

                        override fun onAuthenticationFailed() { logger.info { "User biometric rejected." } }
                        override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                            logger.info { "Authentication was successful" }
                            decryptServerTokenFromStorage(result)
                        }
                    })

                try {
                    // With biometric support the prompt is bound to the cipher, so decryption only
                    // follows authentication. Without it a plain prompt is shown, and the cipher
                    // is rebuilt after success.
                    if (biometricSupported) {
                        val promptInfo = BiometricPromptHelper.createPromptInfoWithCancel(requireContext())
                        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(strongBoxCipher))

                    } else {
                        val promptInfo = BiometricPromptHelper.createPromptInfo(requireContext())
                        biometricPrompt.authenticate(promptInfo)
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from authenticate is handled like an invalid stored
                    // entry: memory and storage are cleared and password login is requested.
                    cipherTextWrapper = null
                    showErrorMessage(title = "Biometrics Invalid", message = "Login using username and password is required.")
                    clearBiometrics()
                }
            }
        }
    }

    /**
     * Chooses the set-up path from BIOMETRIC_WEAK capability and from whether the keyguard is
     * secure. Dialog actions and returns from settings or enrolment come back into this method, so
     * the check repeats after each detour.
     */
    private fun showBiometricPromptForEncryption() {
        val biometricManager = BiometricManager.from(requireContext())
        val keyguard = requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        when (biometricManager.canAuthenticate(BIOMETRIC_WEAK)) {
            // This status, UNSUPPORTED and STATUS_UNKNOWN only log, so no prompt or profile step
            // follows from them.
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> logger.debug { "Biometric error security update required" }
            BIOMETRIC_SUCCESS -> showFastLoginPrompt(true)

            BIOMETRIC_ERROR_UNSUPPORTED -> { logger.debug { "Biometric error unsupported" } }
            BIOMETRIC_STATUS_UNKNOWN -> { logger.debug { "Biometric error unknown" } }
            // Without usable biometric hardware, a secure lock screen still allows a plain prompt.
            // With no lock screen the user is asked to set one, and declining shows nothing
            // further.
            BIOMETRIC_ERROR_HW_UNAVAILABLE, BIOMETRIC_ERROR_NO_HARDWARE -> {
                if (keyguard.isDeviceSecure) { showFastLoginPrompt(false) }
                else {
                    DialogFactory
                        .createDialog("Screen Lock Required",
                            "Would you like to set up screen lock now?",
                            positiveButton = "Yes, Go To Settings",
                            negativeButton = "No, Stay",
                            positiveAction = ::onSecuritySettingsClicked)
                        .show(requireActivity().supportFragmentManager, "")
                }
            }
            BIOMETRIC_ERROR_NONE_ENROLLED -> { //no biometrics are enrolled on the device
                // With a secure lock screen, the user chooses a PIN prompt without a cipher, or
                // enrolment. Without one, the user can go to enrolment or settings, or skip set-up
                // and continue to the profile step.
                if (keyguard.isDeviceSecure) {
                    DialogFactory
                        .createDialog( "No Biometrics Enrolled",
                                       "There are no biometrics enrolled in this device. Would you like to use your pin instead?",
                                        positiveButton = "Yes, Use Pin",
                                        negativeButton = "No, Create Biometrics",
                                        positiveAction = ::onUsePinFallback,
                                        negativeAction = { enrollBiometricsOrOpenSettings() })
                        .show(requireActivity().supportFragmentManager, "")
                } else {
                    DialogFactory
                        .createDialog( "Biometrics Enrollment Required",
                            "Would you like to enroll your biometrics now?",
                            positiveButton = "Yes, Go To Settings",
                            negativeButton = "No, Use App Password",
                            positiveAction = ::onScreenLockSettingsConfirmed,
                            negativeAction = ::onProfileFetchRetryFromEnrollment)
                        .show(requireActivity().supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * Plain prompt with no bound cipher.
     */
    private fun onUsePinFallback() { showFastLoginPrompt(false) }

    private fun enrollBiometricsOrOpenSettings() {
        // From R onward the biometric enrollment screen is launched; older versions open the
        // general security settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) startFingerprintEnrollment()
        else gotoSecuritySettings()
    }

    /**
     * Same version split as enrollBiometricsOrOpenSettings.
     */
    private fun onScreenLockSettingsConfirmed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) startFingerprintEnrollment()
        else gotoSecuritySettings()
    }

    private fun onProfileFetchRetryFromEnrollment() { doFetchProfile() }
    private fun onSecuritySettingsClicked() { gotoSecuritySettings() }

    /**
     * The encryption cipher is created up front but bound only when withCrypto is true. Success
     * saves the credentials through encryptAndStoreServerToken, and an error or cancel skips
     * saving and goes straight to doFetchProfile. A rejected biometric only logs, and the prompt
     * stays up for another try.
     */
    private fun showFastLoginPrompt(withCrypto: Boolean) {
        val cipher = getCipherWithSecretKeyForEncryption()
        biometricPrompt = BiometricPromptHelper.createBiometricPrompt(
            requireContext(),
            this,
            object : AuthenticationCallback() {
                override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                    logger.info { "Authentication error." }
                    doFetchProfile()
                }
                override fun onAuthenticationFailed() {
                    logger.info { "User biometric rejected." }
                }
                override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                    logger.info { "Authentication was successful" }
                    encryptAndStoreServerToken(result)
                }
            })

        try {
            if (withCrypto) {
                // The enrolment prompt info serves only the crypto-bound path; the plain path
                // shares createPromptInfo with decryption.
                val promptInfo = BiometricPromptHelper.createEnrollPromptInfo(requireContext())
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))

            } else {
                val promptInfo = BiometricPromptHelper.createPromptInfo(requireContext())
                biometricPrompt.authenticate(promptInfo)
            }
        } catch (e: IllegalStateException) {
            // If the prompt cannot start, stored biometrics are cleared and password login is
            // requested, and the profile step is not run.
            showErrorMessage(title = "Biometrics Invalid", message = "Login using username and password is required.")
            clearBiometrics()
        }
    }

    private fun startFingerprintEnrollment() {
        fingerprintRegistration.launch(Intent("android.settings.BIOMETRIC_ENROLL"))
    }

    /**
     * Inflated with attachToParent false because the fragment machinery adds the returned root
     * itself. The binding kept here serves every view access in the fragment.
     */
    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = FragmentLoginBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun initListeners() {
        // After each edit the view model gets both values and the field's error is cleared.
        viewBinding.etUsername.watchText(
            onAfterChange = { doTextChanged() },
            onAfterTextChanged = { text ->
                viewBinding.userNameLayout.error = null
                if (text.contains(" ")) {
                    // Spaces are removed by rewriting the text, so "a b" becomes "ab". The rewrite
                    // fires the watcher again, which finds no space and stops, and the cursor
                    // moves to the end, position 2 in that example.
                    viewBinding.etUsername.setText(viewBinding.etUsername.text.toString().replace(" ", ""))
                    viewBinding.etUsername.setSelection(viewBinding.etUsername.text.toString().length)
                }
            })
        viewBinding.etPassword.watchText(
            onAfterChange = { doTextChanged() },
            onAfterTextChanged = { viewBinding.passwordLayout.error = null })

        viewBinding.etPassword.setOnEditorActionListener { view, actionId, keyEvent ->
            onPasswordEditorAction(view, actionId, keyEvent)
        }
        // Focus landing on the root layout hides the soft keyboard.
        viewBinding.layout.setOnFocusChangeListener { view, focused ->
            if (focused) FormUtils.hideKeyboard(requireActivity())
        }

        // Every tap target routes to onClick.
        viewBinding.tvSignUp.setOnClickListener(this)
        viewBinding.tvLogin.setOnClickListener(this)
        viewBinding.btnBiometrics.setOnClickListener(this)
        viewBinding.tvForgetPassword.setOnClickListener(this)
        viewBinding.tvPrivacyPolicy.setOnClickListener(this)
        viewBinding.tvTermsOfUse.setOnClickListener(this)
    }

    /**
     * Stored cipher text must be loaded before showBiometricDialog, which decides from it whether
     * to open the login prompt straight away.
     */
    override fun initObservers() {
        cipherTextWrapper = cryptographyManager.getCipherTextWrapper("SessionStore.CIPHER_TEXT_WRAPPER")
        showBiometricDialog()
        viewBinding.btnBiometrics.alpha = if (cipherTextWrapper != null) 1f else 0.5f
        // Sign-up and the biometric button are shown or hidden from view-model flags. The button's
        // alpha separately marks whether a stored entry exists.
        viewBinding.layoutSignUp.visibility = if (viewModel.loginEnabled) VISIBLE else GONE
        viewBinding.btnBiometrics.visibility = if (viewModel.config.biometricEnabled) VISIBLE else GONE
        // BACKEND users get no forgotten-password link or terms section.
        if(viewModel.config.userTypeTag == "BACKEND") {
            viewBinding.tvForgetPassword.visibility = GONE
            viewBinding.layoutTerms.visibility = GONE
        }
        // Each observer feeds one handler: form state, login, profile and reset results.
        viewModel.formState.observe(this) { onLoginButtonStateChanged(it) }
        viewModel.loginResult.observe(this) { onLoginResult(it) }
        viewModel.userResult.observe(this) { onProfileResult(it) }
        viewModel.tokenResult.observe(this) { onResetResult(it) }
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvLogin -> doLogin()
            // The alpha doubles as the enabled flag. At 1 a tap re-probes capability and opens the
            // decryption prompt; at 0.5 it does nothing.
            viewBinding.btnBiometrics -> { if (viewBinding.btnBiometrics.alpha == 1f) showBiometricDialog() }
            viewBinding.tvSignUp -> {
                // With no stored installation id, sign-up opens directly; otherwise a dialog first
                // offers a reset through onResetStarted.
                val key = sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID")
                if (key.isNullOrEmpty()) findNavController().navigate(R.id.action_sign_up)
                else {
                    DialogFactory
                        .createDialog(getString(R.string.alert),
                            getString(R.string.login_previously_message),
                            positiveButton = getString(R.string.reset),
                            negativeButton = getString(R.string.cancel),
                            positiveAction = ::onResetStarted)
                        .show(requireActivity().supportFragmentManager, "")
                }
            }
            viewBinding.tvForgetPassword -> findNavController().navigate(R.id.action_forget_password)
            // Privacy policy and terms follow the same pattern, passing a title and a URL string
            // resource as navigation arguments.
            viewBinding.tvPrivacyPolicy -> findNavController().navigate(
                R.id.action_privacy_policy, bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.privacy_policy),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(R.string.url_privacy)
                ))

            viewBinding.tvTermsOfUse -> findNavController().navigate(
                R.id.action_terms_of_use, bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.terms_and_conditions),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(R.string.url_terms)
                ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here because result launchers must be registered before the fragment reaches
        // STARTED, and registering later throws.
        fingerprintRegistration = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFingerprintEnrolled)
        securitySettingsRegistration = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSecuritySettingsReturned)
    }

    override fun onResume() {
        super.onResume()
        // Both bars are hidden on every resume, so returning from another screen restores the
        // full-screen form.
        showAppBar(false)
        showBottomNavBar(false)
    }
}
