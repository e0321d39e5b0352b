/*
 * Hosts a WebView-based screen made of three controllers (the main page, a secondary link page and
 * a skeleton placeholder) inside one root layout inflated into the caller's parent view. The view
 * model drives it: each UncState emitted on uncState binds a controller to the root, loads a page
 * or shows an error. WebView callbacks coming back through WebViewStateListener are reported to
 * the view model. A watchdog coroutine started with the skeleton turns a slow main-page load into
 * a timeout error unless a finish, redirect, login page or error cancels it first. onSetup must
 * run before any other call, since it sets the context and binding that everything else uses.
 */
package ru.telvolin.push.unc.presentation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.databinding.PushsdkLayoutUncRootViewBinding
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.UncState
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.presentation.ui.link.LinkWebViewController
import ru.telvolin.push.unc.presentation.ui.main.UncWebViewController
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonController
import ru.telvolin.push.unc.utils.extensions.getAppTheme
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.getHex
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.extensions.hash

@Keep
class UncViewImpl(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: UncViewModel
) : UncView, WebViewStateListener {

    /**
     * Nulled in onDestroy; all access goes through viewBinding, so UI updates after that become
     * no-ops.
     */
    private var binding: PushsdkLayoutUncRootViewBinding? = null
    /**
     * Assigned in setupUi; reading it before onSetup throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Set only by the first finished load of the main page; onBackPressed uses it to decide
     * whether back from the link page returns to the main page or leaves the screen.
     */
    private var isAuthenticated = false
    private var onNavigationUpListener: Unc.OnNavigationUpListener? = null
    /**
     * Value of the push_sdk_param_msisdn extra, passed to fetchProfile; empty when the extras or
     * the key are missing.
     */
    private var callingUser = ""
    private var startLoadPage = 0L
    /**
     * At most one watchdog is kept; startWatchdogTimer cancels the previous job before launching a
     * new one.
     */
    private var watchdogJob: Job? = null
    /**
     * Re-armed to true whenever a new start page load begins (Tokens or Profile state), so
     * onDidFinish reacts only to the first finish of each load.
     */
    private var notFinishedYet = true
    /**
     * One slot shared by both web views: an error callback stores it, and the next onPageFinished
     * of either web view consumes and clears it to choose the error screen.
     */
    internal var lastError: WebError? = null

    /**
     * Each controller gets this instance as its listener, so all their WebView events arrive in
     * the callbacks below.
     */
    internal val uncWebViewController = UncWebViewController(this)
    private val linkWebViewController = LinkWebViewController(this)
    private val skeletonController = SkeletonController(this)

    /**
     * Order matters: listener and extras are stored first, then setupUi sets context and binding,
     * which the state observer and the controllers' inflate calls rely on. Only after that does
     * viewModel.onSetup start the flow.
     */
    @UiThread
    override fun onSetup(parent: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?) {
        this.onNavigationUpListener = onNavigationUpListener
        extractData(extras)
        setupUi(parent)
        observeModelState()
        // setup controllers
        uncWebViewController.inflate(context, this.onNavigationUpListener)
        linkWebViewController.inflate(context, this.onNavigationUpListener)
        skeletonController.inflate(context, this.onNavigationUpListener)
        isAuthenticated = false
        viewModel.onSetup()
    }

    @UiThread
    override fun onCreate() = Unit

    override fun onDestroy() {
        // Stops a pending watchdog so it no longer fires after the screen is destroyed.
        cancelWatchdogTimer("Destroyed")
        binding = null
    }

    // обработчик события: ошибка сети в WebView
    override fun onNetworkError(view: View, error: WebError) {
        PushSdk.err(error.description)
        // Only a main web view error is reported to the view model and stops the watchdog. A
        // link_web_view error is only remembered, and an error from any other view returns without
        // touching lastError.
        when (view.id) {
            R.id.web_view -> {
                viewModel.saveNetworkError()
                cancelWatchdogTimer("Network Error")
            }
            R.id.link_web_view -> {

            }
            else -> return
        }
        lastError = error
    }

    // обработчик события: ошибка SSL в WebView
    override fun onSslError(view: View, error: WebError.Ssl) {
        PushSdk.err(error.description)
        // Same branching as onNetworkError, but the main page error is saved as a service error.
        when (view.id) {
            R.id.web_view -> {
                viewModel.saveServiceError()
                cancelWatchdogTimer("Ssl Error")
            }
            R.id.link_web_view -> {

            }
            else -> return
        }
        lastError = error
    }

    // обработчик события: ошибка HTTP в WebView
    override fun onHttpError(view: View, error: WebError.Http) {
        PushSdk.err(error.description)
        // HTTP errors on the main page are saved as service errors, like SSL errors.
        when (view.id) {
            R.id.web_view -> {
                viewModel.saveServiceError()
                cancelWatchdogTimer("Http Error")
            }
            R.id.link_web_view -> {

            }
            else -> return
        }
        lastError = error
    }

    // обработчик события: открытие страницы авторизации в WebView
    override fun onLoginFormStarted(view: View, url: String) {
        uncWebViewController.removeExitButton()
    }

    override fun onLoginFormFinished(view: View, url: String) {
        // Reaching the login form counts as a completed load, so the watchdog stops here.
        cancelWatchdogTimer("Login Page Loaded")
        viewModel.onLoginPageLoaded()
    }

    override fun onPageStarted(view: View, url: String) {
        when (view.id) {
            R.id.web_view -> uncWebViewController.removeExitButton()
            R.id.link_web_view -> {
                // The progress indicator stays while a login URI is loading and is hidden as soon
                // as any other page starts.
                val uri = Uri.parse(url)
                if (!UriHelper.isLoginUri(uri)) {
                    linkWebViewController.hideProgress()
                }
            }
            else -> return
        }
    }

    override fun onPageFinished(view: View, url: String) {
        when (view.id) {
            R.id.skeleton,
            R.id.skeleton_web_view -> viewModel.onSkeletonLoaded()
            R.id.web_view -> {
                // Example: when the watchdog fires, it stores a timeout error and loads
                // about:blank, so this branch shows that timeout. A blank page with no stored
                // error is shown as a generic service error.
                val error = lastError
                if (error != null) {
                    lastError = null
                    skeletonController.showError(WebError.getAsBrowserState(error))
                } else if (url == "about:blank") {
                    skeletonController.showError(BrowserState.Error.Service)
                }
            }
            R.id.link_web_view -> {
                val error = lastError
                // A link-page error replaces the success report: the error screen is shown and
                // progress hidden instead of calling onLinkLoaded.
                if (error != null) {
                    lastError = null
                    linkWebViewController.showError(WebError.getAsBrowserState(error))
                    linkWebViewController.hideProgress()
                } else {
                    viewModel.onLinkLoaded()
                }
            }
            else -> return
        }
    }

    override fun onPageVisible(view: View, url: String) {

    }

    override fun onUpdateHistory(view: View, url: String) {

    }

    // для web_view запрещаем или разрешаем перезагрузку,
    // для link_web_view возвращаем на передний план основную страницу
    override fun onOverridden(view: View, isOverriden: Boolean, url: String?) {
        when (view.id) {
            R.id.web_view -> {
                if (isOverriden) {
                    uncWebViewController.prohibitReload()
                } else {
                    uncWebViewController.permitReload()
                }
            }
            R.id.link_web_view -> {
                // On the link view the value of isOverriden is not checked; the main page is
                // always brought forward.
                uncWebViewController.bringToFront(true)
            }
            else -> return
        }
    }

    override fun onRedirectTo(view: View, url: String) {
        Logging.d("UncView.onRedirectTo ${url.hash().getHex()}, $url")
        // A redirect counts as progress, so the watchdog stops before the view model handles the
        // URL.
        cancelWatchdogTimer("On Redirect")
        viewModel.onRedirected(url)
    }

    // обработчик события: после завершения загрузки страницы
    override fun onDidFinish(view: View, url: String?) {
        // The full-screen handler is injected on every finish of the main page, while the block
        // below runs once per start page load.
        if (view.id == R.id.web_view) uncWebViewController.injectOnFullScreenEventHandler()
        // первое завершение загрузки основной страницы
        if (view.id == R.id.web_view) {
            if (notFinishedYet) {
                notFinishedYet = false
                isAuthenticated = true
                cancelWatchdogTimer("Did Finish")
                viewModel.onPageLoaded()
            }
        }
    }

    override fun onRefresh(view: View) {
        viewModel.onRefresh()
    }

    override fun onReload(view: View) {

    }

    // обработчик нажатия клавиши "Назад"
    // сейчас обрабатывается только для link_web_view
    override fun onBackPressed(view: View) {
        if (view.id == R.id.link_web_view) {
            linkWebViewController.needClearHistory()
            // Back from the link page returns to the main page only after that page has loaded
            // once. Otherwise it leaves the screen through the listener given to onSetup.
            if (isAuthenticated) {
                viewBinding {
                    TransitionManager.beginDelayedTransition(it.root)
                    uncWebViewController.bringToFront(true)
                }
            } else {
                onNavigationUpListener?.onNavigationUp()
            }
        }
    }

    @Deprecated("Deprecated in SDK")
    override fun onAuth(view: View) {

    }

    @Deprecated("Deprecated in SDK")
    override fun onAuthExpired(view: View) {

    }

    override fun isReadyToOverrideLoginForm(view: View): Boolean = false

    /**
     * One-shot wrapper: it stops the watchdog, forwards once, then clears the stored listener, so
     * any further call forwards nothing. It is handed to the V3 start page and to the exit button.
     */
    private val onNavigationUpListenerWrapper: Unc.OnNavigationUpListener =
        object : Unc.OnNavigationUpListener {
            override fun onNavigationUp() {
                cancelWatchdogTimer("Back Pressed")
                onNavigationUpListener?.onNavigationUp()
                onNavigationUpListener = null
            }

        }

    private fun setupUi(parent: ViewGroup) {
        // Existing children are removed so a repeated setup does not stack root layouts; inflate
        // attaches the new root to parent.
        parent.removeAllViews()
        context = parent.context
        binding = PushsdkLayoutUncRootViewBinding
            .inflate(LayoutInflater.from(context), parent, true)
    }

    private fun observeModelState() {
        // Keeps a repeated onSetup from registering a second observer; LiveData counts an observer
        // as active only while its owner is at least started.
        if (!viewModel.uncState.hasActiveObservers()) {
            viewModel.uncState.observe(lifecycleOwner, { state: UncState ->
                when (state) {
                    UncState.Init -> Unit
                    UncState.ShowSkeleton -> {
                        showSkeleton()
                        // Entering the skeleton state also requests the profile and arms the
                        // watchdog. A later Profile state starts the page load, and the first
                        // finish of that load cancels the timer.
                        viewModel.fetchProfile(callingUser, context.getAppTheme())
                        startWatchdogTimer()
                    }
                    UncState.ShowPage -> showPage()
                    UncState.ShowLink -> showLink()
                    // Without tokens no page is loaded, so the watchdog is stopped and a token
                    // error is shown on the skeleton.
                    UncState.NoTokens -> {
                        cancelWatchdogTimer("No Tokens")
                        skeletonController.showError(WebError.getAsBrowserState(WebError.createTokenError()))
                    }
                    UncState.ShowLoginPage -> showLoginPage()
                    is UncState.Tokens -> {
                        notFinishedYet = true
                        startLoadPage = System.currentTimeMillis()
                        loadPageV3(state.accessToken, state.idToken, state.isRoaming, state.theme)
                    }
                    UncState.ShowLinkProgress -> linkWebViewController.showProgress()
                    UncState.HideLinkProgress -> linkWebViewController.hideProgress()
                    is UncState.LoadLink -> {
                        loadLink(state.uri)
                        // The view model is told the link load started right after the URL is
                        // handed to the link controller.
                        viewModel.onLinkStarted()
                    }
                    is UncState.Profile -> {
                        notFinishedYet = true
                        startLoadPage = System.currentTimeMillis()
                        loadPageV4(state.uncProfile)
                    }
                    UncState.LoadSkeleton -> loadSkeleton()
                }
            })
        }
    }

    private fun extractData(extras: Bundle?) {
        callingUser = extras?.getString("push_sdk_param_msisdn") ?: ""
    }

    private fun loadSkeleton() {
        skeletonController.loadSkeleton()
    }

    @Deprecated("Deprecated in SDK")
    private fun loadPageV3(
        accessToken: String,
        idToken: String,
        isRoaming: Boolean,
        theme: String
    ) {
        uncWebViewController.loadStartPageV3(
            context,
            accessToken,
            idToken,
            isRoaming,
            theme,
            null,
            onNavigationUpListenerWrapper
        )
    }

    private fun loadPageV4(uncProfile: UncProfile) {
        uncWebViewController.loadStartPageV4(context, uncProfile)
    }

    private fun loadLink(uri: String) {
        linkWebViewController.loadUrl(uri)
    }

    private fun showSkeleton() {
        viewBinding {
            TransitionManager.beginDelayedTransition(it.root)
            skeletonController.bind(it.root)
        }
    }

    private fun showPage() {
        viewBinding {
            TransitionManager.beginDelayedTransition(it.root)
            uncWebViewController.bind(it.root)
        }
    }

    private fun showLink() {
        viewBinding {
            TransitionManager.beginDelayedTransition(it.root)
            linkWebViewController.bind(it.root)
        }
        // The view model hears of the binding only after the link controller is attached to the
        // root.
        viewModel.onLinkBound()
    }

    /**
     * Binds the main page like showPage, then adds an exit button that leaves through the one-shot
     * wrapper, so the watchdog is stopped as well.
     */
    private fun showLoginPage() {
        viewBinding {
            TransitionManager.beginDelayedTransition(it.root)
            uncWebViewController.bind(it.root)
        }
        // кнопка выхода
        uncWebViewController.addExitButton { onNavigationUpListenerWrapper.onNavigationUp() }
    }

    // таймаут в секундах; по умолчанию 8, либо из настроек, если они включены
    private fun startWatchdogTimer() {
        // With settings enabled and the watchdog not required, the method returns before
        // cancelling any running timer. Otherwise the value is in seconds, e.g. 8 becomes a delay
        // of 8000 ms.
        var timeout = if (PushSdk.isSettingsEnabled) {
            UncSettingsRepositoryImpl(context).run {
                if (readWatchdogRequirement()) {
                    readWatchdogDuration()
                } else {
                    return
                }
            }
        } else {
            8L
        }

        cancelWatchdogTimer("Restarting Watchdog")
        // Each run gets its own MainScope, so the body runs on the main thread. Only the job is
        // kept and cancelled, and the handler logs the message of any uncaught exception.
        val scope = MainScope()
        val handler = CoroutineExceptionHandler { _, e ->
            e.message?.let { PushSdk.err(it) }
        }
        watchdogJob = (scope + handler).launch {
            delay(TimeUnit.SECONDS.toMillis(timeout))
            // Re-checks cancellation after the delay, so a timer cancelled just as it expires does
            // nothing.
            ensureActive()
            PushSdk.err("Watchdog has fired up")
            // The timeout is stored before the blank load, so onPageFinished for about:blank shows
            // the timeout error rather than the generic service error.
            lastError = WebError.createTimeoutError()
            uncWebViewController.loadBlank()
        }
    }

    private fun cancelWatchdogTimer(message: String) {
        // The reference is cleared even when the job has already completed, so a second call does
        // nothing; the message becomes the cancellation message.
        watchdogJob?.let {
            if (it.isActive) it.cancel(message)
            watchdogJob = null
        }
    }

    /**
     * Runs op only while the binding exists, i.e. between setupUi and onDestroy.
     */
    private fun viewBinding(op: (PushsdkLayoutUncRootViewBinding) -> Unit) {
        binding?.let(op)
    }

    companion object {
        private const val TAG = "UncView"
    }
}
