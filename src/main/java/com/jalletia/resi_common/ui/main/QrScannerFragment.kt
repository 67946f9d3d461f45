/*
 * Scans a QR code with the camera, plays the default notification sound, and hands the decoded
 * text back through an activity-scoped view model before popping itself off the navigation stack.
 * The camera permission launcher is registered in onCreate, and its grant callback builds the
 * CodeScanner on the bound scanner view, so viewBinding must already be inflated when permission
 * is granted. codeScanner stays null until that callback runs, so the preview calls in onResume
 * and onPause do nothing before then. The bottom navigation bar is hidden on resume and shown
 * again on destroy.
 */
package com.jalletia.resi_common.ui.main

import android.media.RingtoneManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lb.R
import ob.QrScannerBinding
import viewmodel.TextViewModel
import session.Permission
import session.PermissionUtils
import session.SessionStore

@AndroidEntryPoint
class QrScannerFragment : Hilt_QrScannerFragment() {
    private lateinit var viewBinding: QrScannerBinding
    private var codeScanner: CodeScanner? = null
    /**
     * Scoped to the activity, so the text written in processQR outlives this fragment after it
     * pops.
     */
    private val qrViewModel: TextViewModel by activityViewModels()

    @Inject
    lateinit var sessionStore: SessionStore
    private lateinit var requestPermissionResult : ActivityResultLauncher<Array<String>>

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = QrScannerBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissionResult = PermissionUtils.registerPermissionLauncher(this,
            Permission.CameraPermission,
            {
                codeScanner = CodeScanner(requireActivity(), viewBinding.scannerView)
                // Decoding runs off the main thread; hand the result back to the UI thread
                codeScanner?.setDecodeCallback(DecodeCallback { result ->
                    requireActivity().runOnUiThread { processQR(result.text) }
                })
                codeScanner?.startPreview()
            },
            "We need to camera permission to use the qr scanner."
        )
    }

    override fun initListeners() {
        PermissionUtils.launchPermissions(requestPermissionResult, Permission.CameraPermission)
    }

    override fun initObservers() {
        arguments?.let {
            // A missing key leaves the label empty rather than null.
            viewBinding.tvQr.text = it.getString("BUNDLE_ARGS_SCAN_QR_TEXT") ?: ""
        }
    }

    fun processQR(qrText: String) {
        // A failure to play the sound is only logged, so the scanned text is still delivered.
        try {
            val notification = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val ringtone = RingtoneManager.getRingtone(this.requireActivity().getApplicationContext(), notification)
            ringtone.play()
        } catch (e: Exception) {
            logger.error(e) {
                "processQR . unable to play sound"
            }
        }

        qrViewModel.mutableText.value = qrText
        // The previous destination can then read the result from the shared view model.
        findNavController().popBackStack()

    }

    override fun onDestroy() {
        super.onDestroy()
        showBottomNavBar(true)
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(1, title = getString(R.string.scan_qr_code))
        showBottomNavBar(false)
        codeScanner?.startPreview()
    }

    override fun onPause() {
        // Releasing the scanner resources on pause frees the camera while the screen is not visible.
        if (codeScanner != null) {
            codeScanner?.releaseResources()
        }
        super.onPause()
    }
}
