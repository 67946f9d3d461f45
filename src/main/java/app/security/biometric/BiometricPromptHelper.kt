/*
 * Builds the BiometricPrompt and the PromptInfo variants that configure its dialog. A caller
 * creates the prompt once for a fragment with createBiometricPrompt and then passes it one of the
 * PromptInfo objects. The variants differ in their text resources, in whether a description or a
 * negative button is set, and in whether an allowed-authenticator mask is given.
 */
package app.security.biometric

import android.content.Context
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.security.R

object BiometricPromptHelper {
    fun createBiometricPrompt(
        context: Context,
        fragment: Fragment,
        callback: BiometricPrompt.AuthenticationCallback
    ): BiometricPrompt {
        // Callbacks are delivered through the context's main executor, so the callback runs on the
        // main thread and may update UI directly.
        val executor = ContextCompat.getMainExecutor(context)
        return BiometricPrompt(fragment, executor, callback)
    }

    fun createEnrollPromptInfo(context: Context): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(context.getString(R.string.prompt_enroll_title))
            setSubtitle(context.getString(R.string.prompt_enroll_subtitle))
            setDeviceCredentialAllowed(false)
            setNegativeButtonText(context.getString(R.string.prompt_enroll_cancel))
        }.build()
    }

    fun createPromptInfo(context: Context): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(context.getString(R.string.prompt_info_title))
            setSubtitle(context.getString(R.string.prompt_info_subtitle))
            setDescription(context.getString(R.string.prompt_info_description))
            setDeviceCredentialAllowed(false)
            // The mask combines strong biometrics, weak biometrics and device credential into one
            // flag set.
            setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL or BIOMETRIC_WEAK)
        }.build()
    }

    /**
     * Uses the same title, subtitle and description as createPromptInfo, but adds a cancel button
     * and sets no authenticator mask.
     */
    fun createPromptInfoWithCancel(context: Context): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(context.getString(R.string.prompt_info_title))
            setSubtitle(context.getString(R.string.prompt_info_subtitle))
            setDescription(context.getString(R.string.prompt_info_description))
            setDeviceCredentialAllowed(false)
            setNegativeButtonText(context.getString(R.string.prompt_info_cancel))
        }.build()
    }
}
