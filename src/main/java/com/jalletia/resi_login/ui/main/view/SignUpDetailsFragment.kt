/*
 * Runs the account sign-up form and then offers to protect the new login with the device's
 * biometrics or screen lock. Field watchers keep a validity flag in the view model, which only
 * dims or brightens the Next button. Submitting validates again, posts a JSON body through the
 * view model's API service, and reacts to the outcome through the view model's result LiveData. On
 * success, when config asks for biometrics, the user is led through showBiometricDialog,
 * showBiometricPromptForEncryption and showFastLoginPrompt. A successful authentication encrypts
 * the typed email and password with CryptoManager and stores them before navigating to the
 * account-created destination. The launchers registered in onCreate send the user back into that
 * same availability check after a trip to system settings.
 */
package com.jalletia.resi_login.ui.main.view

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks.SignUpDetailsCallback
import app.security.biometric.CipherTextWrapper
import app.security.biometric.CryptoManager
import app.security.biometric.BiometricPromptHelper.createBiometricPrompt
import app.security.biometric.BiometricPromptHelper.createEnrollPromptInfo
import app.security.biometric.BiometricPromptHelper.createPromptInfo
import databinding.SignUpDetailsBinding
import javax.crypto.Cipher
import javax.inject.Inject
import navigation.NavigationHelper
import session.DialogFactory
import session.NotificationHelper
import session.ResponseCode
import session.SessionStore
import session.watchText

@AndroidEntryPoint
class SignUpDetailsFragment : Hilt_SignUpDetailsFragment(), View.OnClickListener {

    /**
     * Assigned only in viewBindingRoot. Every listener, validator and encryption step reads the
     * form through it, so none of them may run before the view has been inflated.
     */
    private lateinit var viewBinding: SignUpDetailsBinding
    /**
     * Scoped to this fragment. It holds the sign-up token, the form state, the result LiveData,
     * config, the API service and the session store that this screen reads and writes.
     */
    private val viewModel by viewModels<SignUpDetailsViewModel>()
    @Inject
    lateinit var cryptographyManager: CryptoManager
    @Inject
    lateinit var sessionStore: SessionStore
    @Inject
    lateinit var navigation: NavigationHelper
    /**
     * Reassigned on every showFastLoginPrompt call, so the field always refers to the most
     * recently built prompt and its callback.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * Set to true only when showBiometricDialog sees BIOMETRIC_SUCCESS. It decides whether the
     * cipher handed to CryptoManager is the one unlocked by the prompt or a freshly built one.
     */
    private var biometricSupported = false
    /**
     * Used only on Android 11 and later, where the system biometric enrollment screen can be
     * opened directly.
     */
    private lateinit var fingerprintRegistration: ActivityResultLauncher<Intent>
    /**
     * Opens the system security settings so the user can add a screen lock, or enroll biometrics
     * on older Android versions.
     */
    private lateinit var securitySettingsRegistration: ActivityResultLauncher<Intent>

    /**
     * Only the Next button is routed here; a click from any other view matches no branch and does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvNext -> {
                doSignUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Result launchers are registered in onCreate because the Activity Result API needs
        // registration before the fragment starts. Returning from enrollment, which gives no
        // result, reruns the whole availability check.
        fingerprintRegistration = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showBiometricDialog()
        }
        // Returning from security settings reruns the check, since a screen lock or biometric may
        // now exist.
        securitySettingsRegistration = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showBiometricDialog()
        }
    }

    /**
     * Runs again each time the user comes back from settings, so the bottom bar stays hidden and
     * the menu is reset on every return.
     */
    override fun onResume() {
        super.onResume()

        showBottomNavBar(false)
        setMenuBar()
    }

    /**
     * Each watcher clears its own field's error as the user starts typing and recomputes overall
     * validity after every change. Errors set by isValidated therefore vanish on the next edit of
     * that field.
     */
    override fun initListeners() {
        watchText(
            viewBinding.etName,
            afterTextChanged = {
                doTextChanged()
            },
            beforeTextChanged = {
                viewBinding.nameLayout.error = null
            }
        )

        viewBinding.etEmail.apply {
            watchText(
                this,
                afterTextChanged = {
                    if (viewBinding.etEmail.text.toString().contains(" ")) {
                        viewBinding.etEmail.setText(
                            viewBinding.etEmail.text.toString().replace(" ", "")
                        )
                        viewBinding.etEmail.setSelection(viewBinding.etEmail.text.toString().length)
                    }
                    doTextChanged()
                },
                beforeTextChanged = {
                    viewBinding.emailLayout.error = null
                }
            )
        }

        watchText(
            viewBinding.etPassword,
            afterTextChanged = {
                doTextChanged()
            },
            beforeTextChanged = {
                viewBinding.passwordLayout.error = null
            }
        )

        viewBinding.etConfirmPassword.apply {
            watchText(
                this,
                afterTextChanged = {
                    doTextChanged()
                },
                beforeTextChanged = {
                    viewBinding.confirmPasswordLayout.error = null
                }
            )
            // Pressing Done on the last field submits just like Next. Returning false still lets
            // the keyboard run its default Done handling.
            setOnEditorActionListener { _, actionId, _ ->
                when(actionId) {
                    EditorInfo.IME_ACTION_DONE -> doSignUp()
                }
                return@setOnEditorActionListener false
            }
        }

        viewBinding.tvNext.setOnClickListener(this)
    }

    override fun initObservers() {
        arguments?.let {
            // viewModel.signUpToken comes from the arguments. doSignUp
            // sends it as "token", and it becomes "" when the argument is absent.
            viewModel.signUpToken = it.getString("BUNDLE_ARGS_SIGN_UP_TOKEN") ?: ""
            logger.debug { "Token received from Sign Up Details" }
        }

        // The button stays clickable even when the data is invalid. The 0.5 alpha is only a visual
        // hint, and doSignUp still guards itself with isValidated.
        viewModel.formState.observe(this) { state ->
            viewBinding.tvNext.apply {
                alpha = if (state.isDataValid) 1f else 0.5f
            }
        }

        // The progress bar is hidden for every outcome. Any non-success status shows the server's
        // code and message, and the user stays on this form.
        viewModel.result.observe(this){ result ->
            showProgressBar(false)
            when(result.status){
                ResponseCode.SUCCESS -> {
                    // When biometrics are not required, or the user cancels the dialog, the flow
                    // goes straight to the account-created destination and no credentials are
                    // stored.
                    if (viewModel.config.biometricRequired) {
                        DialogFactory.createDialog(
                            getString(R.string.biometric_authorize_title),
                            getString(R.string.biometric_authorize_description),
                            neutralAction = {
                                showBiometricDialog()
                            },
                            negativeAction = {
                                findNavController().navigate(R.id.action_account_created)
                            },
                            neutralBtnStr = getString(R.string.biometric_authorize_ok),
                            negativeBtnStr = getString(R.string.biometric_authorize_cancel),
                        ).show(requireActivity().supportFragmentManager, "")
                    } else findNavController().navigate(R.id.action_account_created)
                }
                else -> showErrorMessage(
                    code = result.code,
                    message = result.message!!,
                )
            }
        }
    }

    /**
     * Validation must pass before the progress bar appears, otherwise a rejected form would leave
     * the spinner showing. The request is enqueued asynchronously, and this screen reacts to the
     * outcome only through the result observer in initObservers.
     */
    private fun doSignUp() {
        if(!isValidated()) return
        showProgressBar(true)

        // The helper supplies a readable device model name, while modelNumber below sends the raw
        // Build.MODEL string.
        val modelName = NotificationHelper.instance.deviceModelName()

        val name = viewBinding.etName.text.toString()
        val email = viewBinding.etEmail.text.toString()
        val password = viewBinding.etPassword.text.toString()
        val confirmPassword = viewBinding.etConfirmPassword.text.toString()

        // Every value is added as a JSON string property, including rememberMe, which is sent as
        // the text "true" rather than a boolean.
        val body = JsonObject().apply {
            addProperty("token", viewModel.signUpToken)
            addProperty("firstName", name)
            addProperty("email", email)
            addProperty("password", password)
            addProperty("confirmPassword", confirmPassword)
            addProperty("devicePlatform", viewModel.config.devicePlatform)
            // The device token is read from the session store under this fixed key name as plain
            // text; the key must match whatever writes the token.
            addProperty("deviceToken", viewModel.sessionStore.getPlainString("SessionStore.DEVICE_TOKEN"))
            addProperty("appId", viewModel.config.appId)
            addProperty("condoCode", viewModel.config.condoCode)
            addProperty("notificationService", "FCM")
            addProperty("rememberMe", "true")
            addProperty("modelName", modelName)
            addProperty("modelNumber", android.os.Build.MODEL)
        }

        // The API version "V2" and the endpoint from config are passed per call. The callback
        // receives the typed email and password along with the view model.
        viewModel.apiService.signUp("V2", viewModel.config.endpoint, body).enqueue(
            SignUpDetailsCallback(viewModel, email, password)
        )
    }

    /**
     * Only refreshes the button state and never sets field errors. For example, the name "A", a
     * valid email, and passwords "abc12345" and "abc12346" give false because the two passwords
     * differ, so the button is dimmed.
     */
    private fun doTextChanged() {
        val name = viewBinding.etName.text.toString()
        val email = viewBinding.etEmail.text.toString()
        val password = viewBinding.etPassword.text.toString()
        val confirmPassword = viewBinding.etConfirmPassword.text.toString()

        // The password rule here comes from the view model's isPasswordValid, whereas isValidated
        // uses NotificationHelper's, so a change to the password rules needs both places updated.
        val isDataValid = (name.length > 0 &&
                (email.isNotBlank() && NotificationHelper.instance.isEmailValid(email))
                && viewModel.isPasswordValid(password) && viewModel.isPasswordValid(confirmPassword)
                && password == confirmPassword)
        // This writes the view model's mutable backing LiveData directly; the formState observer
        // then updates the button's alpha.
        viewModel._formState.value = SignUpDetailsViewModel.FormState(
            isDataValid
        )
    }

    /**
     * Every check runs instead of stopping at the first failure, so all faulty fields show their
     * errors at once. A later check on the same layout replaces an earlier message.
     */
    private fun isValidated(): Boolean {
        val keyValuePair = listOf(
            Pair(viewBinding.nameLayout, viewBinding.etName),
            Pair(viewBinding.emailLayout, viewBinding.etEmail),
            Pair(viewBinding.passwordLayout, viewBinding.etPassword),
            Pair(viewBinding.confirmPasswordLayout, viewBinding.etConfirmPassword),
        )

        // -- Check if all the text fields are empty or not.
        var result = true

        for (kv in keyValuePair) {
            if(kv.second.text.isNullOrEmpty()) {
                kv.first.error = getString(R.string.field_is_empty)
                result = false
            }
        }

        // Only the main password is checked against the rules; the confirmation field is covered
        // by the equality check below.
        val password = viewBinding.etPassword.text.toString()
        if(!NotificationHelper.instance.isPasswordValid(password)){
            viewBinding.passwordLayout.error = getString(R.string.sign_up_password_rules)
            result = false
        }

        // For an empty email, this replaces the "field is empty" message whenever isEmailValid
        // rejects empty text.
        val email = viewBinding.etEmail.text.toString()
        if(!NotificationHelper.instance.isEmailValid(email)){
            viewBinding.emailLayout.error = getString(R.string.invalid_email)
            result = false
        }

        // The comparison is exact, so a difference in case or a trailing space counts as a
        // mismatch.
        if(viewBinding.etPassword.text.toString() != viewBinding.etConfirmPassword.text.toString()) {
            viewBinding.confirmPasswordLayout.error = getString(R.string.sign_up_password_does_not_match)
            result = false
        }

        return result
    }

    /**
     * Save the cipher text wrapper
     * */
    private fun saveBiometrics(cipherTextWrapper: CipherTextWrapper) {
        // The wrapper is stored under a fixed key name, and any code that reads the credentials
        // back must use the same name.
        cryptographyManager.saveCipherTextWrapper(
            cipherTextWrapper,
            "SessionStore.CIPHER_TEXT_WRAPPER"
        )
    }

    /**
     * Used to perform encryption on the input text
     * */
    private fun doEncryption(cipher: Cipher) {
        val json = JsonObject().apply {
            addProperty("username", viewBinding.etEmail.text.toString())
            addProperty("password", viewBinding.etPassword.text.toString())
        }
        val message = Gson().toJson(json)
        val cipherTextWrapper = cryptographyManager.encrypt(message, cipher)

        saveBiometrics(cipherTextWrapper)

        logger.debug("Credentials Successfully encrypted")

        // Navigation happens only after the save, so an exception from encrypt or save leaves the
        // user on this screen.
        findNavController().navigate(
            R.id.action_account_created,
            null,
            null
        )
    }

    /**
     * Helper method to delegate encryption responsibility to the correct procedure depending on biometric support
     * */
    private fun encryptAndStoreServerToken(authResult: BiometricPrompt.AuthenticationResult) {
        // In the biometric case, the prompt was started with a CryptoObject, and its authenticated
        // cipher is used. If the result carries no cipher, nothing is encrypted and no navigation
        // happens.
        if (biometricSupported) {
            authResult.cryptoObject?.cipher?.apply {
                doEncryption(this)
            }
        } else {
            // Without biometrics, a new cipher is built from the alias appId followed by
            // "SECRET_KEY"; an appId of "resi" gives "resiSECRET_KEY".
            val secretKey = StringBuilder()
                .append(viewModel.config.appId)
                .append("SECRET_KEY")

            val cipher = cryptographyManager.getEncryptCipher(secretKey.toString(), biometricSupported)

            doEncryption(cipher)
        }
    }

    /**
     * Obtains cipher required for displaying biometric prompt
     * */
    private fun getCipherWithSecretKeyForEncryption(): Cipher {
        // Uses the same alias as the non-biometric branch above. It is built before the prompt so
        // it can be wrapped in a CryptoObject when biometrics are enrolled.
        val secretKey = StringBuilder()
            .append(viewModel.config.appId)
            .append("SECRET_KEY")

        return cryptographyManager.getEncryptCipher(secretKey.toString(), biometricSupported)
    }

    /**
     * Checks biometric availability before showing the encryption prompt
     * */
    private fun showBiometricDialog() {
        // This check only records support. Every outcome, including those that just log, falls
        // through to showBiometricPromptForEncryption, which queries the same state again to pick
        // the next step.
        when (BiometricManager.from(requireContext()).canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
            BIOMETRIC_SUCCESS -> biometricSupported = true
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> logger.debug { getString(
                R.string.biometric_error_hardware_not_available
            ) }
            BIOMETRIC_ERROR_NONE_ENROLLED -> logger.debug { getString(
                R.string.biometric_error_biometric_not_enrolled
            ) }
            BIOMETRIC_ERROR_NO_HARDWARE -> logger.debug { getString(
                R.string.biometric_error_hardware_not_supported
            ) }
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> logger.debug { "Show Dialog: Biometric error security update required" }
            BIOMETRIC_ERROR_UNSUPPORTED -> logger.debug { "Show Dialog: Biometric error unsupported" }
            BIOMETRIC_STATUS_UNKNOWN -> logger.debug { "Show Dialog: Biometric error unknown" }
        }

        showBiometricPromptForEncryption()
    }

    /**
     * Checks type of biometric error before displaying prompt
     * */
    private fun showBiometricPromptForEncryption() {
        // isDeviceSecure is true when a PIN, pattern or password is set. The statuses for security
        // update required, unsupported and unknown only log, leaving the user on this screen
        // without a prompt or a navigation.
        val canAuthenticate = BiometricManager.from(requireContext()).canAuthenticate(
            BIOMETRIC_STRONG or BIOMETRIC_WEAK
        )
        val keyguard = requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isDeviceSecure = keyguard.isDeviceSecure

        when (canAuthenticate) {
            // With biometric hardware unavailable, a device that has a screen lock gets the prompt
            // without a CryptoObject. Otherwise the user is offered a shortcut to the screen lock
            // settings.
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                if (isDeviceSecure) showFastLoginPrompt(false) else {
                    DialogFactory.createDialog(
                        title = "Screen Lock Required",
                        body = "Would you like to set up screen lock now?",
                        neutralAction = {
                            gotoSecuritySettings()
                        },
                        neutralBtnStr = "Yes, Go To Settings",
                        negativeBtnStr = "No, Stay"
                    ).show(requireActivity().supportFragmentManager, "")
                }
            }

            // No biometrics are enrolled but a lock exists, so the user may use the lock now or go
            // enroll. Coming back from enrollment reruns the whole check through the launcher
            // callback.
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                if (isDeviceSecure) {
                    DialogFactory.createDialog(
                        title = "No Biometrics Enrolled",
                        body = "There are no biometrics enrolled in this device. Would you like to use your pin instead?",
                        neutralAction = {
                            showFastLoginPrompt(false)
                        },
                        neutralBtnStr = "Yes, Use Pin",
                        negativeAction = {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                startFingerprintEnrollment()
                            else
                                gotoSecuritySettings()
                        },
                        negativeBtnStr = "No, Create Biometrics"
                    ).show(requireActivity().supportFragmentManager, "")
                } else {
                    // With neither biometrics nor a lock, the user can enroll or skip straight to
                    // the account-created destination without storing credentials.
                    DialogFactory.createDialog(
                        title = "Biometrics Enrollment Required",
                        body = "Would you like to enroll your biometrics now?",
                        neutralAction = {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                startFingerprintEnrollment()
                            else
                                gotoSecuritySettings()
                        },
                        neutralBtnStr = "Yes, Go To Settings",
                        negativeAction = {
                            // Skip setting up biometrics
                            findNavController().navigate(
                                R.id.action_account_created,
                                null,
                                null
                            )
                        },
                        negativeBtnStr = "No, Use App Password"
                    ).show(requireActivity().supportFragmentManager, "")
                }

            }

            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                logger.debug { "Biometric error security update required" }
            }

            BIOMETRIC_ERROR_UNSUPPORTED -> {
                logger.debug { "Biometric error unsupported" }
            }

            BIOMETRIC_STATUS_UNKNOWN -> {
                logger.debug { "Biometric error unknown" }
            }

            BIOMETRIC_SUCCESS -> {
                showFastLoginPrompt(true)
            }

            // Treated the same as hardware unavailable: use the screen lock if one exists,
            // otherwise offer security settings.
            BIOMETRIC_ERROR_NO_HARDWARE -> {
                if (isDeviceSecure) showFastLoginPrompt(false) else {
                    DialogFactory.createDialog(
                        title = "Screen Lock Required",
                        body = "Would you like to set up screen lock now?",
                        neutralAction = {
                            gotoSecuritySettings()
                        },
                        neutralBtnStr = "Yes, Go To Settings",
                        negativeBtnStr = "No, Stay"
                    ).show(requireActivity().supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * Settings.ACTION_BIOMETRIC_ENROLL exists only from Android 11. Both callers check the SDK
     * level first and fall back to security settings on older versions.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun startFingerprintEnrollment() {
        fingerprintRegistration.launch(Intent(Settings.ACTION_BIOMETRIC_ENROLL), null)
    }

    private fun gotoSecuritySettings() {
        securitySettingsRegistration.launch(Intent(Settings.ACTION_SECURITY_SETTINGS), null)
    }

    /**
     * Opens biometric prompt by using the correct authentication method
     * */
    private fun showFastLoginPrompt(isBiometricEnrolled: Boolean) {
        // The cipher is prepared on every call, but it is attached to the prompt only when
        // isBiometricEnrolled is true.
        val cipher = getCipherWithSecretKeyForEncryption()
        biometricPrompt = createBiometricPrompt(
            requireContext(),
            this@SignUpDetailsFragment,
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors and rejected attempts only log. A rejected fingerprint keeps the prompt
                // open for another try, while an error ends it without storing anything or
                // navigating.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    logger.info { "Authentication error." }
                }
                override fun onAuthenticationFailed() {
                    logger.info { "User biometric rejected." }
                }
                // This is the only path that leads to encryption, storage and the navigation done
                // in doEncryption.
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    logger.info { "Authentication was successful" }
                    encryptAndStoreServerToken(result)
                }
            })
        // The enrolled case uses the enrollment prompt info with the cipher, and the other case
        // uses plain prompt info without crypto. Only IllegalStateException from authenticate is
        // turned into the error message; other exceptions propagate.
        try {
            if (isBiometricEnrolled) biometricPrompt.authenticate(createEnrollPromptInfo(requireContext()), BiometricPrompt.CryptoObject(cipher))
            else biometricPrompt.authenticate(createPromptInfo(requireContext()))
        } catch (e: IllegalStateException) {
            showErrorMessage(
                title = "Biometrics Invalid",
                message = "Login using username and password is required."
            )
        }
    }

    /**
     * The inflated root is returned without being attached to the container. Storing the binding
     * here is the side effect that every other method in the class depends on.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        return layoutInflater.inflate(R.layout.fragment_sign_up_details, container, false).also { mView ->
            viewBinding = SignUpDetailsBinding.bind(mView)
        }
    }

}
