/*
 * Hosts a configurable WebView screen and decides, for every URL, whether the embedded browser,
 * another screen or an outside app should handle it. initObservers picks the start URL, title and
 * bottom-bar flag from the arguments, falling back to string resources, and hands the URL to
 * loadWebpage. Page links and popup windows come back through WebClient and ChromeClient into that
 * same loadWebpage, whose Boolean result tells the WebView whether it should load the page itself.
 * viewBindingRoot must run before initObservers or any callback, because every path reads the
 * lateinit binding.
 */
package com.jalletia.resi_common.ui.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalletia.residential.othctablet.R.layout as LayoutIds
import com.jalletia.residential.othctablet.R.id as ResourceIds
import com.jalletia.residential.othctablet.R.string as StringIds

import commonconfig.CommonBuildConfig

import databinding.FragmentWebviewBinding

import session.AnalyticsHolder
import session.DialogFactory
import session.NotificationHelper
import session.SessionStore

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    private lateinit var viewBinding: FragmentWebviewBinding

    /**
     * Set in initObservers and not changed afterwards; reading it before that throws because it is
     * lateinit.
     */
    private lateinit var webURL :String

    /**
     * Read in onResume for analytics and the toolbar, so initObservers must have run first.
     */
    private lateinit var title :String
    /**
     * Holds the http/https result of the latest loadWebpage call and is overwritten on every call.
     */
    private var isURL = false

    /**
     * Stays true unless the arguments override it; onResume can force it back to true.
     */
    private var showNavBar :Boolean= true

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var config: CommonBuildConfig

    override fun initObservers() {
        webURL = getString(StringIds.url_lifestyle)
        title = getString(StringIds.web_view_nav_lifestyle)
        // Without arguments, the resource defaults stay in place and showNavBar keeps its initial
        // true.
        if(arguments != null) {
            arguments?.let {
                webURL = it.getString("BUNDLE_ARGS_WEB_VIEW_URL") ?: getString(StringIds.url_lifestyle)
                title = it.getString("BUNDLE_ARGS_WEB_VIEW_TITLE") ?: getString(StringIds.web_view_nav_lifestyle)

                if(it.getString("BUNDLE_ARGS_WEB_VIEW_SHOW_BOTTOM_NAV") !=null) {
                    // toBoolean ignores case and gives true only for "true", so "yes" or "1" hide
                    // the bar.
                    showNavBar = it.getString("BUNDLE_ARGS_WEB_VIEW_SHOW_BOTTOM_NAV").toBoolean()
                }else{
                    val data = sessionStore.getUserData()
                     // When no flag is passed, the bar shows only if the stored user data has a
                     // non-null unit.
                     showNavBar = (data?.unit!=null)
                }
            }
        }
        logger.debug { "Webview: initObservers: ${webURL}" }
        loadWebpage(webURL)
    }

    private fun openSocialMedia(socialMediaName : String = "",url : String){
        try{
            // The current screen is left before the intent starts, so it is gone even when no app
            // can handle the link and the dialog appears.
            findNavController().navigateUp()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e : ActivityNotFoundException){
            DialogFactory.createDialog(title = getString(StringIds.alert), message = getString(StringIds.app_not_downloaded,socialMediaName),positiveButtonText = getString(StringIds.ok)).show(requireActivity().supportFragmentManager,"")
        }
    }

    private fun callPhone(url: String) {
        logger.debug { "Calling: ${url}" }
        try {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            // Every exception counts as a missing dialer app and shows the same dialog.
            DialogFactory.createDialog(title = getString(StringIds.alert), message = getString(StringIds.app_not_downloaded,"Phone"),positiveButtonText = getString(StringIds.ok)).show(requireActivity().supportFragmentManager,"")
        }
    }

    private fun sendEmail(url: String) {

        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse(url) // url format:  mailto:
            // The subject and body extras are empty strings, so the mail app opens with only the
            // mailto address filled in.
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            DialogFactory.createDialog(title = getString(StringIds.alert), message = getString(StringIds.app_not_downloaded,"Email"),positiveButtonText = getString(StringIds.ok)).show(requireActivity().supportFragmentManager,"")
        }
    }

    /**
     * Returns true when the URL went elsewhere and the WebView must not load it, and false when
     * the WebView loads it. WebClient passes that value straight back to the platform.
     */
    internal fun loadWebpage(webPageURL: String, isNestedUrl : Boolean = false): Boolean {

        val webLink = config.baseUrl.removeSurrounding("https://","/")
        // "api.stg.host.example" becomes "api" + "." + "host.example" = "api.host.example".
        // Without ".stg.", both halves collapse to "api.host.example" + "." + "", which leaves a
        // trailing dot.
        val webLinkNotStg = webLink.substringBefore(".stg.") + "." + webLink.substringAfter(".stg.", "")

        logger.debug { "Actual: ${webLink} + notStaging: ${webLinkNotStg}" }

        // The allowed set combines fixed hosts with both forms of the configured host.
        val validUrls = setOf("portal-a.example", "shop-b.example", "portal-c.example","portal-d.example","www.estate-e.example",webLink,webLinkNotStg)

        logger.debug { "Webview: loadWebpage: \"$webPageURL\"" }

        isURL = webPageURL.startsWith("http://") ||
                webPageURL.startsWith("https://")

        // The error text is hidden on each routed load and shown again only by
        // WebClient.onReceivedError.
        viewBinding.tvUnableToLoad.visibility = View.GONE
        // The "pdf" ending is matched case-sensitively against the whole string. It also catches
        // URLs like "...?type=pdf", and it is checked before any host rule.
        return if (isURL && webPageURL.endsWith("pdf"))  {
            NotificationHelper.openPdf(requireContext(), webPageURL)
            true
        } else if (isURL) {
            if (webPageURL.startsWith("http://")) {
                // Plain http pages are always handed to an outside app and never shown inside this
                // WebView.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webPageURL));
                startActivity(intent);
                true
            } else if(validUrls.contains(webPageURL.removePrefix("https://").substringBefore('/'))  && !isNestedUrl){
                viewBinding.webView.loadUrl (webPageURL)
                false
            } else {
                // HTTPS links to other hosts, and every HTTPS link from a popup, open in the
                // full-screen web view destination.
                val arguments = bundleOf("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL" to webPageURL)
                findNavController().navigate(ResourceIds.nav_full_screen_web_view, arguments)
                true
            }
        } else {
            // Prefixes are tested in this order, and the first match wins. "tg" matches any string
            // that starts with those two letters.
            when {
                webPageURL.startsWith("tel:") -> {
                    logger.debug { "WEB VIEW URL: callPhone: $webPageURL" }
                    callPhone(webPageURL)
                    true
                }
                webPageURL.startsWith("mailto:") -> {
                    logger.debug { "WEB VIEW URL: sendEmail: $webPageURL" }
                    sendEmail(webPageURL)
                    true
                }
                webPageURL.startsWith("whatsapp") -> {
                    logger.debug { "WEB VIEW URL: openWhatsapp: $webPageURL" }
                    openSocialMedia(socialMediaName = "WhatsApp",webPageURL)
                    true
                }
                webPageURL.startsWith("tg") -> {
                    logger.debug { "WEB VIEW URL: openTelegram: $webPageURL" }
                    openSocialMedia("Telegram",webPageURL)
                    true
                }
                else -> {
                    // Anything that is not a recognised scheme is treated as inline HTML markup
                    // and rendered directly, so an argument can carry page content instead of a
                    // URL.
                    viewBinding.webView.loadData(webPageURL, "text/html", "UTF-8")
                    true
                }
            }
        }
    }

    // To handle "Back" key press event for WebView to go back to previous screen.
    override fun goBack(): Boolean {
        // Back steps through the WebView history first. In that case it returns false, and only an
        // empty history defers to super.goBack.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            return super.goBack()
        }
        return false
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun viewBindingRoot(parent: ViewGroup?): View {

        // The view is inflated without attaching it to parent, and the binding is stored before
        // any WebView setting is touched.
        val view = layoutInflater.inflate(LayoutIds.fragment_webview, parent, false)

        viewBinding = FragmentWebviewBinding.bind(view)

        // Enable Javascript
        viewBinding.webView.settings.javaScriptEnabled = true

        // Load pages in overview mode (zoomed out to fit the screen width)
        viewBinding.webView.settings.loadWithOverviewMode = true

        // Allow zooming
        viewBinding.webView.settings.setSupportZoom(true)

        // Use the built-in zoom mechanisms
        viewBinding.webView.settings.builtInZoomControls = true

        // Hide the on-screen zoom buttons
        viewBinding.webView.settings.displayZoomControls = false

        // Enable use of databases
        viewBinding.webView.settings.databaseEnabled = true

        // Turn on DOM storage
        viewBinding.webView.settings.domStorageEnabled = true

        // Turn on location access
        viewBinding.webView.settings.setGeolocationEnabled(true)

        // Give rendering high priority
        viewBinding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // The HTML5 application cache is gone from WebView; pages are cached by the HTTP cache
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Enable multiple windows
        viewBinding.webView.settings.setSupportMultipleWindows(true)

        // WebChrome Client Sets the chrome handler. This is an implementation of WebChromeClient for use in handling JavaScript dialogs, favicons, titles, and the progress.
        viewBinding.webView.webChromeClient = ChromeClient()

        // Handle page navigation and loading errors
        viewBinding.webView.webViewClient = WebClient()

        return viewBinding.root
    }

    override fun initListeners() {

    }

    // WebChromeClient Class. This is the implementation of the interface for Android WebView.
    // The WebChromeClient class is called when something that might impact a browser UI happens, for instance -
    // progress updates, JavaScript alerts, favicons, title changes etc.
    inner class ChromeClient : WebChromeClient() {

        // Method called when you create a new window from your WebView.
        override fun onCreateWindow(
            view: WebView, isDialog: Boolean, isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // The popup WebView is never added to the layout. It exists only to catch the first
            // URL the new window tries to open.
            val newWebView = WebView(view.context)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            // Sending the message with the transport filled in completes the platform's
            // window-creation handshake.
            resultMsg.sendToTarget()

            newWebView.webViewClient = object : WebViewClient() {
                @RequiresApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // This calls the String overload on this same anonymous client, not
                    // WebClient's, so popup links always take the nested path.
                    shouldOverrideUrlLoading(view, request.url.toString());
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    if (url != null && url.isNotEmpty()) {
                        // With isNestedUrl true, allowed HTTPS hosts open in the full-screen
                        // destination instead of replacing the current page. The popup itself
                        // always cancels its own load by returning true.
                        loadWebpage(url, true)
                    }
                    return true
                }
            }

            return true
        }

        // Method called to keep updated on page loading progress.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The progress bar is hidden only at exactly 100 and shown again for any lower value.
            if (newProgress == 100) {
                viewBinding.progressBar.visibility = View.GONE
            } else {
                viewBinding.progressBar.visibility = View.VISIBLE
            }
        }

        /**
         * Page titles are ignored, so the toolbar keeps the title from the arguments.
         */
        override fun onReceivedTitle(view: WebView, title: String) {}
    }

    // WebViewClient that routes URL loading through loadWebpage and reacts to loading errors.
    inner class WebClient : WebViewClient() {

        // Overload that receives the URL as a string
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            logger.debug { "Webview: shouldOverrideUrlLoading: $url" }
            // Null or empty URLs return false, which lets the WebView handle them itself.
            if (url.isNullOrEmpty() || url.isEmpty()) {
                return false
            }
            // A false result only comes from the branch that already called loadUrl, so the
            // platform then continues that same navigation.
            return loadWebpage(url)
        }

        // Overload that receives a WebResourceRequest; forwards its URL
        @SuppressLint("NewApi")
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return shouldOverrideUrlLoading(view, request.url.toString())
        }

        // This callback is used for notifying when an error has occurred.
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // The platform's default implementation forwards main-frame errors to the deprecated
            // overload below. A failed main page therefore also steps back in history when it can.
            super.onReceivedError(view, request, error)
            // Failures of sub-resources such as images or scripts leave the page as it is.
            if (request.isForMainFrame) {
                viewBinding.tvUnableToLoad.visibility = View.VISIBLE
            }
        }


        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String?, failingUrl: String?
        ) {
            // Going back returns to the last page that loaded; with no history, the failed page
            // stays.
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The analytics instance is refreshed on every resume before the event is logged.
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(requireContext())

        if (title.isNotEmpty()) {
            val params = Bundle()
            params.putString("screen_name", "WebViewFragment")
            params.putString("screen_class", title)
            AnalyticsHolder.analytics?.logEvent("screen_view", params)
        }

        // The default title gets the first toolbar variant and always forces the bottom bar on,
        // overriding the flag worked out in initObservers. Any other title is shown as the toolbar
        // title.
        if(title == getString(StringIds.web_view_nav_lifestyle)) {
            setMenuBar(
                0,
                singleShow = false
            )
            showNavBar = true
        }else{
            setMenuBar(
                toolbarTitle = title
            )
        }

        showBottomNavBar(
            showNavBar
        )

    }

}
