/*
 * Shows a URL passed in the fragment arguments full screen in a WebView, and hides the app bar and
 * bottom bar while it is visible. loadWebpage routes the first URL and every link the page
 * follows, through PageViewClient.shouldOverrideUrlLoading. It either loads the page in the
 * WebView, hands it to another app by intent, or renders the string as inline HTML.
 * ProgressChromeClient and PageViewClient update the shared viewBinding views for progress, load
 * errors and the back button. Back steps through WebView history before leaving by navigation.
 */
package com.jalletia.resi_common.ui.custom

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import databinding.FragmentFullScreenWebViewBinding
import dialog.CallingThunk
import com.jalletia.residential.othctablet.R.string as ResourceStrings
import session.DialogFactory
import session.NotificationHelper

class FullScreenWebViewFragment : BaseFragment(){

    /**
     * Assigned in viewBindingRoot; every other member, including the inner clients, reads it, so
     * they depend on that call having run first.
     */
    lateinit var viewBinding: FragmentFullScreenWebViewBinding

    var isHttpUrl = false
    lateinit var webURL: String

    /**
     * JavaScript, DOM storage, database and geolocation are enabled, and zoom works by pinch with
     * no on-screen controls. Both clients are attached so progress and navigation events reach
     * this fragment.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = FragmentFullScreenWebViewBinding.inflate(layoutInflater, container, false)
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.loadWithOverviewMode = true
        viewBinding.webView.settings.setSupportZoom(true)
        viewBinding.webView.settings.builtInZoomControls = true
        viewBinding.webView.settings.displayZoomControls = false
        viewBinding.webView.settings.databaseEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.setGeolocationEnabled(true)
        viewBinding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        viewBinding.webView.webChromeClient = ProgressChromeClient()
        viewBinding.webView.webViewClient = PageViewClient()
        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.btnBack.setOnClickListener(this)
        viewBinding.btnClose.setOnClickListener(this)
    }

    override fun initObservers() {
        // The URL arrives under the bundle key BUNDLE_ARGS_DIALOG_WEB_VIEW_URL, and a missing
        // value becomes an empty string.
        arguments?.let { bundle ->
            webURL = bundle.getString("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL") ?: ""
        }
        logger.debug { "WEB VIEW: $webURL" }
        loadWebpage(webURL)
    }

    /**
     * Runs on every resume, so the full-screen layout returns after coming back from an external
     * app.
     */
    override fun onResume() {
        super.onResume()
        showAppBar(isVisible = false)
        showBottomNavBar(false)
    }

    /**
     * Back walks WebView history first and leaves the screen only when there is no earlier page;
     * Close always leaves at once.
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.btnBack) {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                findNavController().navigateUp()
            }
        } else if (view == viewBinding.btnClose) {
            findNavController().navigateUp()
        }
    }

    /**
     * While history remains it steps back and returns false; otherwise it defers to the base
     * implementation.
     */
    override fun goBack(): Boolean {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            return super.goBack()
        }
        return false
    }

    fun loadWebpage(url: String): Boolean {
        logger.debug { "WEB VIEW URL: loadWebpage: \"$url\"" }
        isHttpUrl = url.startsWith("http://") || url.startsWith("https://")
        // Clears any earlier load-error message before each new attempt.
        viewBinding.tvUnableToLoad.isVisible = false
        // Matches "pdf" anywhere in the URL, host or path, not only as a file extension.
        if (isHttpUrl && url.contains("pdf")) {
            NotificationHelper.openPdf(requireContext(), url)
            return true
        } else if (isHttpUrl) {
            if (url.startsWith("http://")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            } else
                viewBinding.webView.loadUrl(url)
        } else {
            if (url.startsWith("tel:")) {
                logger.debug { "WEB VIEW URL: callPhone: $url" }
                logger.debug(CallingThunk(url))
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but places no call;
                    // the catch shows an alert naming Phone when no app can take it.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                } catch (e: Exception) {
                    logger.debug { "WEB VIEW URL: no app to dial: $url" }
                    DialogFactory.createDialog(title = getString(ResourceStrings.alert), message = getString(ResourceStrings.app_not_downloaded, "Phone"), positiveBtnText = getString(ResourceStrings.ok))
                        .show(requireActivity().supportFragmentManager, "")
                }
                return true
            } else if (url.startsWith("mailto:")) {
                logger.debug { "WEB VIEW URL: sendEmail: $url" }
                try {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse(url)
                        putExtra(Intent.EXTRA_SUBJECT, "")
                        putExtra(Intent.EXTRA_TEXT, "")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    logger.debug { "WEB VIEW URL: no app to send email: $url" }
                    DialogFactory.createDialog(title = getString(ResourceStrings.alert), message = getString(ResourceStrings.app_not_downloaded, "Email"), positiveBtnText = getString(ResourceStrings.ok))
                        .show(requireActivity().supportFragmentManager, "")
                }
                return true
            }else if (url.startsWith("whatsapp")) {
                logger.debug { "WEB VIEW URL: openWhatsapp: $url" }
                openSocialMedia("WhatsApp", url)
                return true
            }else if (url.startsWith("tg")){
                logger.debug { "WEB VIEW URL: openTelegram: $url" }
                openSocialMedia("Telegram", url)
                return true
            }else {
                // Uses the string itself as HTML content rather than as an address.
                viewBinding.webView.loadData(url, "text/html", "UTF-8")
                return true
            }
            return false
        }
        return false
    }

    fun openSocialMedia(socialMediaName: String, url: String) {
        // Close this screen before handing the link to the external app.
        try {
            findNavController().navigateUp()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // If the app is not installed on the device, then display
            // an error message to the user.
            DialogFactory.createDialog(
                title =getString(ResourceStrings.alert),
                message =getString(ResourceStrings.app_not_downloaded,socialMediaName),
                positiveBtnText = getString(ResourceStrings.ok))
                .show(requireActivity().supportFragmentManager, "")

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shows the progress bar while a page loads and hides it when progress reaches 100.
     */
    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {
            if (progress == 100) {
                viewBinding.progressBar.isVisible = false
            } else {
                viewBinding.progressBar.isVisible = true
            }
        }

        override fun onReceivedTitle(view: WebView, webTitle: String) {
        }
    }

    inner class PageViewClient : WebViewClient() {
        /**
         * Older error callback: on any error it steps back one page when history exists.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            if (viewBinding.webView.canGoBack()) viewBinding.webView.goBack()
        }

        override fun onReceivedError(view: WebView?, failingUrl: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, failingUrl, error)
            // Only main-frame failures show the unable-to-load text; failed subresources such as
            // images leave it hidden.
            if (failingUrl?.isForMainFrame == true) viewBinding.tvUnableToLoad.isVisible = true
        }

            override fun onPageFinished(view: WebView?, url: String?) {
            // The back button is shown only when the WebView has a page to return to.
            if (viewBinding.webView.canGoBack()) viewBinding.btnBack.isVisible = true else viewBinding.btnBack.isVisible = false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Routes every in-page navigation through loadWebpage, whose result decides whether
            // the WebView goes on.
            val uri = request!!.url.toString()
            logger.debug { "WEB VIEW URL: shouldOverrideUrlLoading: $uri" }
            return loadWebpage(uri)
        }
    }
}
