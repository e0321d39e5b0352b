/*
 * Loads a notification's target in a WebView by trying a chain of seamless links from
 * BrowserViewModel, moving to the next link when one fails, and shows progress, a roaming chooser
 * or an error view as the view model's browserState changes. onCreate inflates the views, then
 * injectDependencies waits for SdkInjector before viewModel exists, so most view-model calls go
 * through withViewModel. The page and error callbacks record each link's Started, Finished or
 * Error state in seamlessLinkHistory, keyed by URL hashes. lastError holds a pending error until a
 * page finishes, and isBackPressed makes back navigation into errors or login pages close the
 * activity.
 */
package ru.telvolin.push.presentation.browser

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ProgressBar
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc.OnNavigationUpListener
import ru.telvolin.push.unc.presentation.ui.UncErrorView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.CookieHelper
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.aboutBlank
import ru.telvolin.push.utils.extensions.defineNightModeSupport
import ru.telvolin.push.utils.extensions.gone
import ru.telvolin.push.utils.extensions.hash
import ru.telvolin.push.utils.extensions.modifyUserAgent
import ru.telvolin.push.utils.extensions.show
import ru.telvolin.push.utils.hex

class SdkWebActivity : SdkBaseActivity(), WebViewStateListener, OnNavigationUpListener {

    companion object {
        private const val TAG = "SdkWebActivity"
        private const val TAG_ROAMING_FRAGMENT = "tag_roaming_fragment"
        private const val KEY_ROAMING_CHOOSER_RESULT = "roaming_chooser_result"
        private const val UTF_8 = "utf-8"
    }

    /**
     * Assigned by SdkInjector.inject; reading it earlier throws, which withViewModel catches and
     * turns into its onFailure path.
     */
    internal lateinit var viewModel: BrowserViewModel

    private lateinit var webView: SdkWebView
    private lateinit var errorView: UncErrorView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBack: View

    /**
     * Set when back navigates inside WebView history and cleared in onPageFinished once a page
     * finishes without a seamless-link error; while set, unauthorized errors or login pages finish
     * the activity.
     */
    private var isBackPressed = false

    /**
     * One lazily built client, shared by setup and by the ClearHistory state, so both act on the
     * same instance.
     */
    private val sdkWebViewClient by lazy { SdkWebViewClient(this, buildAssetLoader()) }

    /**
     * Lazy because applyTheme reads it before super.onCreate, when resources are already
     * available.
     */
    private val isFullScreenMode by lazy { resources.getBoolean(R.bool.webview_full_screen) }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setup(view: SdkWebView): SdkWebView {
        view.run {
            webViewClient = sdkWebViewClient
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webChromeClient = WebChromeClient()
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // The integer focusable property exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusable = View.FOCUSABLE
                isFocusableInTouchMode = true
            }

            settings.apply {
                allowFileAccess = false
                allowContentAccess = false
                defaultTextEncodingName = UTF_8
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                setSupportZoom(false)
                modifyUserAgent()
                defineNightModeSupport(context)
            }
        }
        return view
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Goes back in WebView history unless an error is showing or there is no history;
        // otherwise the activity closes. If viewModel is not injected yet the block throws and
        // onFailure closes the activity.
        withViewModel(
            onInitialized = {
                when {
                    viewModel.browserState.value !is BrowserState.Error && webView.canGoBack() -> {
                        isBackPressed = true
                        webView.goBack()
                    }
                    else -> {
                        forceFinish()
                    }
                }
            },
            onFailure = { forceFinish() },
        )
    }

    /**
     * Routes the error view's listener callbacks, such as onRefresh, to this activity.
     */
    private fun setup(view: UncErrorView): UncErrorView {
        view.webViewStateListener = this
        return view
    }

    override fun injectDependencies(postInject: (() -> Unit)?) {
        // take(1) makes injection run on the first ready signal only; postInject runs after that
        // single collection completes, so never if isReady never emits.
        lifecycleScope.launch {
            SdkInjector.isReady().take(1).collect {
                SdkInjector.setupBrowserComponent(this@SdkWebActivity)
                SdkInjector.inject(this@SdkWebActivity)
            }
            postInject?.invoke()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and window insets must be set before super.onCreate and setContentView to take
        // effect.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pushsdk_layout_web_activity)
        errorView = setup(findViewById<UncErrorView>(R.id.skeleton_error_view))
        webView = setup(findViewById<SdkWebView>(R.id.sdk_web_view))
        progressBar = findViewById(R.id.progress_bar)
        progressBack = findViewById(R.id.progress_background)
        adjustSystemBarsColor()
        intent.parseInTermsData()
        // The post-inject block subscribes to browserState; if viewModel is still missing, the
        // activity closes.
        injectDependencies(
            { withViewModel({ val model = this
                model.onCreate()

                model.browserState.observe(this@SdkWebActivity) { state ->
                    when (state) {
                        BrowserState.RoamingCheck -> {
                            hideErrorView()
                            showProgress()
                        }
                        BrowserState.RoamingAlert -> {
                            // The result listener is registered before the dialog opens so its
                            // result cannot arrive unheard.
                            setupChooserResultListener()
                            hideProgress()
                            openChooserDialog()
                        }
                        BrowserState.StartLoad -> {
                            hideErrorView()
                            showProgress()
                            // A fresh load drops any earlier error and authorization before
                            // fetching links for notificationMsisdn.
                            model.lastError = null
                            model.isAuthorized = false
                            startLoading(notificationMsisdn)
                        }
                        // Loads the next enriched link when one exists; with none, nothing happens
                        // here.
                        BrowserState.LinksEnriched ->
                            viewModel.nextSeamlessLink?.let {
                                loadSeamlessLink(it)
                            }
                        BrowserState.ClearHistory -> {
                            sdkWebViewClient.needClearHistory()
                        }
                        is BrowserState.Error -> {
                            hideProgress()
                            showErrorView(browserState = state)
                        }
                        BrowserState.Showing -> {
                        }
                    }
                }
            }, { forceFinish() }) },
        )
    }

    private fun applyTheme() {
        when {
            isFullScreenMode -> {
                setTheme(R.style.Theme_WebView_FullScreen)
                WindowCompat.setDecorFitsSystemWindows(window, false)
                hideSystemBars()
            }
            else -> {
                setTheme(R.style.Theme_WebView_WithSystemBars)
                WindowCompat.setDecorFitsSystemWindows(window, true)
            }
        }
    }

    /**
     * Clears lastError before reporting it, so a later page finish cannot report the same error
     * twice.
     */
    private fun handleError() {
        viewModel.lastError?.let {
            viewModel.lastError = null
            withViewModel({ onError(it) })
        }
    }

    private fun hideErrorView() {
        errorView.hideError()
    }

    private fun hideProgress() {
        progressBack.gone()
        progressBar.gone()
    }

    /**
     * Decides whether the finished page belongs to a failed seamless link. A 401 with no links
     * left is not treated as one and its error is dropped. Otherwise, a link already in Error
     * counts. Failing that, the history scan handles redirects: if link A redirected to B and B
     * just finished, the entry with url B and originalUrl A marks A as Error when A is tracked and
     * not yet in Error.
     */
    private fun isSeamlessLinkError(linkHash: Int, webError: WebError): Boolean {
        if (webError.code == 401 && viewModel.hasMoreSeamlessLinks.not()) {
            viewModel.lastError = null
            return false
        }

        if (viewModel.seamlessLinkHistory.get(linkHash) == BrowserViewModel.SeamlessLinkState.Error) {
            return true
        }

        webView.copyBackForwardList().run {
            repeat(size) {
                val hash = getItemAtIndex(it).url.hash()
                val originalHash = getItemAtIndex(it).originalUrl.hash()
                if (linkHash == hash &&
                    viewModel.seamlessLinkHistory.get(originalHash) != null &&
                    viewModel.seamlessLinkHistory.get(originalHash) != BrowserViewModel.SeamlessLinkState.Error
                ) {
                    viewModel.seamlessLinkHistory[originalHash] = BrowserViewModel.SeamlessLinkState.Error
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same history scan as isSeamlessLinkError, but a redirect whose tracked origin is not in
     * Error marks that origin Finished and counts as finished.
     */
    private fun isSeamlessLinkFinished(linkHash: Int): Boolean {
        if (viewModel.seamlessLinkHistory.get(linkHash) == BrowserViewModel.SeamlessLinkState.Finished) {
            return true
        }
        webView.copyBackForwardList().run {
            repeat(size) {
                val hash = getItemAtIndex(it).url.hash()
                val originalHash = getItemAtIndex(it).originalUrl.hash()
                if (linkHash == hash &&
                    viewModel.seamlessLinkHistory.get(originalHash) != null &&
                    viewModel.seamlessLinkHistory.get(originalHash) != BrowserViewModel.SeamlessLinkState.Error
                ) {
                    viewModel.seamlessLinkHistory[originalHash] = BrowserViewModel.SeamlessLinkState.Finished
                    return true
                }
            }
        }
        return false
    }

    private fun loadSeamlessLink(uri: String) {
        val linkHash = uri.hash()
        // Skips a link already Started, so repeated triggers do not reload a link that is still in
        // flight.
        if (viewModel.seamlessLinkHistory.get(linkHash) != BrowserViewModel.SeamlessLinkState.Started) {
            viewModel.seamlessLinkHistory[linkHash] = BrowserViewModel.SeamlessLinkState.Started
            webView.loadUrl(uri)
            // A seamless link that is itself a login URI is logged as an SDK error.
            if (UriHelper.isLoginUri(Uri.parse(uri))) {
                PushSdk.err("Failed idToken Hint authentication. Trying auth with accessToken.")
            }
        }
    }

    /**
     * Marks every tracked entry in history that is not in Error as Finished, checking both the
     * final URL and the original URL of each entry.
     */
    private fun markOriginSeamlessLinksAsFinished() {
        webView.copyBackForwardList().run {
            repeat(size) {
                val hash = getItemAtIndex(it).url.hash()
                val originalHash = getItemAtIndex(it).originalUrl.hash()
                if (viewModel.seamlessLinkHistory.get(hash) != null &&
                    viewModel.seamlessLinkHistory.get(hash) != BrowserViewModel.SeamlessLinkState.Error
                ) {
                    viewModel.seamlessLinkHistory[hash] = BrowserViewModel.SeamlessLinkState.Finished
                }
                if (viewModel.seamlessLinkHistory.get(originalHash) != null &&
                    viewModel.seamlessLinkHistory.get(originalHash) != BrowserViewModel.SeamlessLinkState.Error
                ) {
                    viewModel.seamlessLinkHistory[originalHash] = BrowserViewModel.SeamlessLinkState.Finished
                }
            }
        }
    }

    private fun openChooserDialog() {
        RoamingAlertFragment
            .newInstance(KEY_ROAMING_CHOOSER_RESULT)
            .show(supportFragmentManager, TAG_ROAMING_FRAGMENT)
    }

    private fun setupChooserResultListener() {
        // Only an approved Select result continues loading through onRoamingApproved; any other
        // result closes the activity.
        supportFragmentManager.setFragmentResultListener(
            KEY_ROAMING_CHOOSER_RESULT,
            this,
        ) { _, bundle ->
            val result = RoamingAlertFragment.readResult(bundle)
            if (result is RoamingAlertFragment.Result.Select && result.isApproved) {
                withViewModel({ onRoamingApproved() })
            } else {
                forceFinish()
            }
        }
    }

    private fun showErrorView(browserState: BrowserState.Error) {
        errorView.showError(browserState)
        errorView.bringToFront()
    }

    /**
     * bringToFront keeps the overlay drawn above the WebView and the error view.
     */
    private fun showProgress() {
        progressBack.show()
        progressBack.bringToFront()
        progressBar.show()
        progressBar.bringToFront()
    }

    private fun startLoading(msisdn: String) {
        withViewModel(
            onInitialized = {
                fetchSeamlessLinks(notificationUri, msisdn)
            },
            onFailure = { forceFinish() },
        )
    }

    /**
     * runCatching catches any exception from the block, including an uninjected viewModel; callers
     * ignore the returned Result.
     */
    private fun withViewModel(
        onInitialized: BrowserViewModel.() -> Unit,
        onFailure: (() -> Unit)? = null,
    ): Result<Unit> {
        return runCatching { viewModel.onInitialized() }
            .onFailure { onFailure?.invoke() }
    }

    // Listener methods
    @Deprecated("Deprecated in SDK")
    override fun onAuth(view: View) {
    }

    @Deprecated("Deprecated in SDK")
    override fun onAuthExpired(view: View) {
    }

    override fun onDidFinish(view: View, url: String?) {
        // do nothing
    }

    override fun onHttpError(view: View, error: WebError.Http) {
        // The target URL is hashed in the same way as the seamlessLinkHistory keys, so the failed
        // link can be looked up.
        val failedLinkHash = error.target.toString().hash()
        Logging.d("SdkWebActivity.onHttpError ${failedLinkHash.hex}")
        PushSdk.err(error.description)
        // Going back without authorization turns any HTTP error into closing the activity.
        if (isBackPressed && !viewModel.isAuthorized) {
            forceFinish()
            return
        }
        // Only records the failure; moving to the next link or showing the error happens later in
        // onPageFinished through isSeamlessLinkError.
        withViewModel(
            onInitialized = {
                if (seamlessLinkHistory.get(failedLinkHash) == BrowserViewModel.SeamlessLinkState.Started) {
                    seamlessLinkHistory[failedLinkHash] = BrowserViewModel.SeamlessLinkState.Error
                }
                viewModel.lastError = error
            },
        )
    }

    override fun onLoginFormFinished(view: View, url: String) {
    }

    override fun onLoginFormStarted(view: View, url: String) {
    }

    override fun onNavigationUp() {
    }

    /**
     * Unlike HTTP errors, a failed Started link is replaced at once by the next link; when no link
     * is left, the error is kept and the page is blanked. viewModel is read directly here, not
     * through withViewModel.
     */
    override fun onNetworkError(view: View, error: WebError) {
        val failedLinkHash = error.target.toString().hash()
        Logging.d("SdkWebActivity.onNetworkError ${failedLinkHash.hex}")
        PushSdk.err(error.description)
        if (viewModel.seamlessLinkHistory.get(failedLinkHash) == BrowserViewModel.SeamlessLinkState.Started) {
            viewModel.seamlessLinkHistory[failedLinkHash] = BrowserViewModel.SeamlessLinkState.Error
            viewModel.nextSeamlessLink?.let {
                loadSeamlessLink(it)
            } ?: run {
                viewModel.lastError = error
                webView.aboutBlank()
            }
        } else {
            viewModel.lastError = error
        }
    }

    /**
     * Hides progress and closes the activity whenever the window loses focus; each call adds
     * another focus listener.
     */
    override fun onOverridden(view: View, isOverlapped: Boolean, url: String?) {
        hideProgress()
        window.decorView.rootView
            .viewTreeObserver
            .addOnWindowFocusChangeListener {
                if (!it) {
                    forceFinish()
                }
            }
    }

    override fun onPageFinished(view: View, url: String) {
        val linkHash = url.hash()
        // Runs the error check only while an error is pending, so that isSeamlessLinkError's
        // history scan runs only then.
        val hasSeamlessLinkError = viewModel
            .lastError?.let { isSeamlessLinkError(linkHash, it) }
            ?: false
        when {
            (hasSeamlessLinkError.not() && viewModel.seamlessLinkHistory.get(linkHash) == BrowserViewModel.SeamlessLinkState.Started) -> {
                viewModel.seamlessLinkHistory[linkHash] = BrowserViewModel.SeamlessLinkState.Finished
            }
            // A failed link either closes the activity (going back) or yields to the next link,
            // reporting the error only when none is left; return skips the authorization step
            // below.
            hasSeamlessLinkError -> {
                when {
                    isBackPressed -> forceFinish()
                    else -> {
                        val nextSeamlessLink = viewModel.nextSeamlessLink
                        when {
                            nextSeamlessLink != null -> {
                                viewModel.lastError = null
                                loadSeamlessLink(nextSeamlessLink)
                            }
                            else -> {
                                handleError()
                            }
                        }
                    }
                }
                return
            }
            else -> {
                // A page that is not a tracked Started link counts as the end of a redirect chain,
                // so its tracked origins are marked Finished.
                markOriginSeamlessLinksAsFinished()
            }
        }
        isBackPressed = false

        when {
            // An error that arrived for a page that did not finish a seamless link is reported
            // now.
            !isSeamlessLinkFinished(linkHash) && viewModel.lastError != null -> {
                handleError()
            }
            else -> {
                // An SSO cookie counts as authorization; while unauthorized, the next link loads
                // and the early return keeps progress visible.
                if (!viewModel.isAuthorized && CookieHelper.checkSsoCookieExists()) {
                    viewModel.isAuthorized = true
                }

                if (viewModel.isAuthorized.not()) {
                    viewModel.nextSeamlessLink?.let {
                        loadSeamlessLink(it)
                        return
                    }
                }

                hideProgress()
            }
        }
    }

    override fun onPageStarted(view: View, url: String) {
        // Going back to a login page closes the activity. A tracked link shows progress while
        // Started, and a tracked link in another state reached by going back without authorization
        // also closes it.
        val linkHash = url.hash()
        if (isBackPressed && UriHelper.isLoginUri(Uri.parse(url))) {
            forceFinish()
        } else if (viewModel.seamlessLinkHistory.get(linkHash) != null) {
            when {
                viewModel.seamlessLinkHistory.get(linkHash) == BrowserViewModel.SeamlessLinkState.Started -> {
                    showProgress()
                }
                isBackPressed && !viewModel.isAuthorized -> {
                    forceFinish()
                }
                else -> {
                }
            }
        }
    }

    override fun onPageVisible(view: View, url: String) {
    }

    override fun onRedirectTo(view: View, url: String) {
    }

    override fun onReload(view: View) {
    }

    /**
     * Forwards the refresh to the view model, if it is injected.
     */
    override fun onRefresh(view: View) {
        withViewModel({
            onRefresh()
        })
    }

    /**
     * SSL errors never fall back to another link: the error is kept and the page blanked, unless
     * the user is going back without authorization.
     */
    override fun onSslError(view: View, error: WebError.Ssl) {
        PushSdk.err(error.description)
        if (isBackPressed && !viewModel.isAuthorized) {
            forceFinish()
            return
        }
        viewModel.lastError = error
        webView.aboutBlank()
    }

    /**
     * Returns true only when a next link existed, loading it as a side effect.
     */
    override fun isReadyToOverrideLoginForm(view: View): Boolean =
        viewModel.nextSeamlessLink?.also {
            loadSeamlessLink(it)
        } != null

    override fun onBackPressed(view: View) {
    }

    override fun onUpdateHistory(view: View, url: String) {
        // do nothing
    }
}
