/*
 * A FrameLayout that shows a centred spinner and, when the platform CookieManager can be obtained,
 * a full-size WebView that runs the SSO login page on top of it. initialize must come first: it
 * stores the repository, listener and settings and builds the account use case, otherwise
 * authorize and openUrl stop in isInit and report an error to the listener. authorize builds an
 * AuthRequest from the settings, registers an SMS listener that injects scripts into the page, and
 * hands the request to loginWithWebView. loginWithWebView attaches a new AuthWebViewClient with an
 * allowed-host set, a redirect validator and the optional timeout, then loads the URL. A validator
 * success goes through the proxy callback to addAccount, which passes the code, redirect URL and
 * token to the use case; errors are logged, published as events and forwarded to the listener.
 */
package ru.telvolin.sso.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import ru.telvolin.sso.R
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.data.AuthFormException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOCookiePolicy
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.SSOWebViewNotFoundException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.data.worker.SSOAvatarUpdateWorker
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.metrica.EventStartLogin
import ru.telvolin.sso.network.AuthFormCallback
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.network.AuthWebViewClient
import ru.telvolin.sso.network.StartAuthorizeEvent
import ru.telvolin.sso.network.RedirectUriValidator
import ru.telvolin.sso.network.SsoNetworkConfig
import ru.telvolin.sso.network.WebViewPlugIn
import ru.telvolin.sso.sms.ReleasableCodeListener
import ru.telvolin.sso.sms.SmsCodeRetriever
import ru.telvolin.sso.usecases.AddAccountUseCase
import ru.telvolin.sso.usecases.SSOLoginUseCase
import ru.telvolin.sso.utils.SsoCookies

/**
 * Компонент WebView для SSO-авторизации.
 * Предоставляет готовую форму входа.
 *
 * Управляет жизненным циклом авторизации.
 */

@SuppressLint("SetJavaScriptEnabled")
@Suppress("TooManyFunctions")
public class SSOAuthForm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These are set together by initialize and set back to null by clear; isInit refuses to start
     * a login while settings or repository is null.
     */
    private var repository: IdentityTokenRepository? = null
    private var settings: SSOSettings? = null
    private var listener: AuthFormListener? = null
    private var client: AuthWebViewClient? = null
    private var webViewPlugIn: WebViewPlugIn? = null

    /**
     * Used until initialize copies the policy from the settings; clearCookies reads it on every
     * clearContent.
     */
    private var cookiePolicy: SSOCookiePolicy = SSOCookiePolicy.CLEAR_ALL_COOKIES

    /**
     * Kept so that clear can release it; initSMSListener overwrites it on each authorize.
     */
    private var smsListener: ReleasableCodeListener? = null
    /**
     * Invoked from the proxy callback's onProcessing during a login.
     */
    private var onAuthProcessing: (() -> Unit)? = null

    /**
     * @property timeOut - таймаут запроса авторизации
     */
    private var timeOut: Long? = null

    /**
     * Null before initialize and after clear; in that state addAccount reports an
     * AuthFormException instead of adding the account.
     */
    private var addAccountUseCase: AddAccountUseCase? = null

    /**
     * Created on first use, so the delegate exists only once a login starts; every
     * AuthWebViewClient built for this form shares the same instance.
     */
    private val webClientListener: SSOAuthFormDelegate by lazy { SSOAuthFormDelegate(this) }

    init {
        // Added before the WebView, so the WebView (made transparent in initialize) draws over it
        // and the spinner shows through until the page paints.
        val progress = ProgressBar(
            ContextThemeWrapper(context, R.style.SDKSSOProgressFormRedNew),
            null,
            0
        )
        progress.id = R.id.sdkSsoProgressForm
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        progress.layoutParams = layoutParams
        addView(progress)

        // The WebView is created only if CookieManager.getInstance succeeds; if it throws, the
        // form holds just the spinner and isInit later reports SSOWebViewNotFoundException.
        runCatching {
            CookieManager.getInstance()
        }.onSuccess {
            val webView = WebView(context)
            webView.id = R.id.sdkSsoWebLoginForm
            webView.settings.javaScriptEnabled = true
            @Suppress("DEPRECATION")
            webView.settings.setDefaultTextEncodingName(UTF_8)
            webView.settings.domStorageEnabled = true
            webView.settings.loadsImagesAutomatically = true
            // The login page is always fetched from the network rather than the WebView cache.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.webChromeClient = WebChromeClient()
            webView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

            addView(webView)
            setBackgroundColor(ContextCompat.getColor(context, R.color.sso_ds_transparent))
        }
    }

    /**
     * Инициализация компонента авторизации.
     * @param repository Репозиторий для управления токенами.
     * @param listener Слушатель для обратных вызовов авторизации.
     * @param ssoSettings Настройки конфигурации SSO.
     */
    public fun initialize(
        repository: IdentityTokenRepository,
        listener: AuthFormListener,
        ssoSettings: SSOSettings
    ) {
        this.repository = repository
        this.settings = ssoSettings
        this.listener = listener
        this.cookiePolicy = ssoSettings.cookiePolicy

        addAccountUseCase = SSOLoginUseCase(
            repository = repository,
            localUserAccountUseCase = ServiceLocator.authStrategy,
            authFormListener = listener,
            clientName = settings?.state
        )

        // A background colour of 0 is fully transparent, which lets the spinner behind the WebView
        // stay visible.
        findViewById<WebView?>(R.id.sdkSsoWebLoginForm)?.setBackgroundColor(0)

        // Avatar sync is scheduled again on each call to initialize, using the same client id and
        // redirect URL as the login.
        SSOAvatarUpdateWorker.AvatarSyncScheduler.scheduleAvatarSync(
            clientId = ssoSettings.clientId,
            redirectUri = ssoSettings.redirectUrl,
            context = context
        )
    }

    /**
     * Запуск потока авторизации через WebView.
     * @param msisdn Номер телефона (опционально).
     */
    public fun authorize(msisdn: String? = null) {
        // isInit also clears the page, cache and cookies, so each login starts from a blank
        // WebView under the current cookie policy.
        if (!isInit()) return
        val currentSettings = settings ?: return
        val tokenRepository = repository ?: return

        val request = getRequest(currentSettings, msisdn).apply {
            deviceId = tokenRepository.getDeviceId()
        }

        // The SMS listener is registered before the page loads, so a code that arrives during the
        // login can be injected into the page.
        SDKSSOProvider.addSmsListener(initSMSListener())
        loginWithWebView(request)
        ServiceLocator.networkClient.onResult(
            StartAuthorizeEvent(
                clientId = currentSettings.clientId,
                state = currentSettings.state
            )
        )
    }

    /**
     * Запуск авторизации по уже подготовленному URL.
     * @param url Адрес для загрузки.
     */
    public fun openUrl(url: String) {
        if (!isInit()) return
        val currentSettings = settings ?: return

        // Unlike authorize, this path sets no msisdn or device id, registers no SMS listener and
        // sends no StartAuthorizeEvent.
        loginWithWebView(getRequest(currentSettings, null).apply { cachedUrl = url })
    }

    /**
     * Очистка содержимого WebView: загрузка пустой страницы, очистка кэша и куки согласно политике.
     */
    public fun clearContent(): Unit = findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.run {
        loadUrl("about:blank")
        clearCache(true)
        clearCookies()
    } ?: Unit

    /**
     * Сброс состояния формы после ошибки.
     */
    public fun onError() {
        // The WebView stays hidden until the next loginWithWebView makes it visible again.
        clearContent()
        findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.visibility = GONE
    }

    /**
     * Полная очистка компонента и освобождение связанных ссылок.
     */
    public fun clear() {
        // After removeAllViews, findViewById returns null, so a later authorize fails in isInit;
        // its posted error reaches a listener only if initialize is called again.
        repository = null
        settings = null
        listener = null
        client = null
        smsListener?.release()
        smsListener = null
        onAuthProcessing = null
        addAccountUseCase = null
        findViewById<WebView?>(R.id.sdkSsoWebLoginForm)?.destroy()
        removeAllViews()
    }

    internal fun setOnAuthProcessingListener(bloc: () -> Unit) {
        this.onAuthProcessing = bloc
    }

    /**
     * Установка таймаута запроса авторизации.
     * @param timeOut Время ожидания.
     */
    public fun setTimeOut(timeOut: Long) {
        // Read only in loginWithWebView, so it affects only logins started after this call.
        this.timeOut = timeOut
    }

    /**
     * Подключение плагина для управления WebView.
     * @param webViewPlugIn Реализация плагина.
     */
    public fun setWebViewPlugin(webViewPlugIn: WebViewPlugIn) {
        // Passed only to clients built by later loginWithWebView calls.
        this.webViewPlugIn = webViewPlugIn
    }

    /**
     * Scopes are copied into a list; screenTheme is null when the settings have no theme.
     */
    private fun getRequest(currentSettings: SSOSettings, msisdn: String?): AuthRequest {
        return AuthRequest(
            responseType = currentSettings.clientId,
            redirectUri = currentSettings.redirectUrl,
            scope = currentSettings.scopes.toList(),
            screenTheme = currentSettings.theme?.parameter,
            state = currentSettings.state,
            msisdn = msisdn,
            mode = currentSettings.mode,
            lang = currentSettings.language,
            serviceId = currentSettings.service,
            trustId = currentSettings.tid
        )
    }

    private fun handleValidatorSuccessResult(result: ValidatorResult.Success) {
        addAccount(result)
    }

    /**
     * A new callback object is made per login; it reads settings and listener when each event
     * fires, so after clear its errors reach no listener.
     */
    private fun initAuthFormProxyListener(): AuthFormCallback = object : AuthFormCallback {
        override fun onProcessing() {
            onAuthProcessing?.invoke()
        }

        override fun onSuccess(result: ValidatorResult.Success) {
            handleValidatorSuccessResult(result)
        }

        // The referer is filled only when the exception is an AuthFormException; for any other
        // exception it is null.
        override fun onAuthError(e: Exception) {
            ServiceLocator.logger?.log(SSOLog.Error("login error", SSOLogCategory.WEBVIEW, e))
            ServiceLocator.eventPublisher.onNewEvent(
                EventLoginError(
                    state = settings?.state,
                    details = "login error: ${e.message}",
                    referer = (e as? AuthFormException)?.failingUrl,
                    category = SSOLogCategory.WEBVIEW
                )
            )
            listener?.onAuthError(e)
        }
    }

    /**
     * Each received script is run in the current WebView and the JavaScript result is only logged;
     * also stores the new listener in smsListener.
     */
    private fun initSMSListener(): ReleasableCodeListener = ReleasableCodeListener { script ->
        findViewById<WebView?>(R.id.sdkSsoWebLoginForm)?.evaluateJavascript(script) { result ->
            ServiceLocator.logger?.log(
                SSOLog.Debug(
                    message = "sms inject result - $result",
                    category = SSOLogCategory.SYSTEM
                )
            )
        }
    }.also { smsListener = it }

    private fun loginWithWebView(request: AuthRequest) {
        val webView = findViewById<WebView?>(R.id.sdkSsoWebLoginForm)
        val url = request.buildUrl()
        val headers = request.toHeaders()
        val tlsProvider = ServiceLocator.tlsProvider

        // setOfNotNull drops any host that is null, and the set merge removes duplicates, e.g. a
        // login host equal to a known host appears once.
        val popupHosts: Set<String> = setOfNotNull(
            url.toUri().host,
            request.redirectUri.toUri().host,
            ServiceLocator.loginHost
        ) + ServiceLocator.knownHosts + SsoNetworkConfig.getTrustedHosts()

        val authClient = AuthWebViewClient(
            tlsProvider = tlsProvider,
            webClientListener = webClientListener,
            internalHosts = popupHosts,
            webViewPlugIn = webViewPlugIn,
            logTag = settings?.state,
        )
        // Listener, validator and timeout are all attached before loadUrl, so the first page
        // callbacks already see a fully configured client.
        webView?.webViewClient = authClient
        authClient.setListener(initAuthFormProxyListener())
        authClient.setResponseValidator(RedirectUriValidator(request))
        timeOut?.let { time -> authClient.setPageTimeout(time) }
        client = authClient
        ServiceLocator.logger?.log(SSOLog.Debug("try login: $url", SSOLogCategory.WEBVIEW))
        ServiceLocator.eventPublisher.onNewEvent(
            EventStartLogin(
                state = settings?.state,
                category = SSOLogCategory.WEBVIEW
            )
        )
        webView?.loadUrl(url, headers)
        // Made visible after the load call, undoing a GONE set by onError.
        webView?.visibility = VISIBLE
    }

    private fun addAccount(result: ValidatorResult.Success) {
        val useCase = this.addAccountUseCase
        if (useCase == null) {
            val message = "[SSOAuthForm] addAccountUseCase is null"
            ServiceLocator.logger?.log(SSOLog.Debug(message, SSOLogCategory.SYSTEM))
            listener?.onAuthError(AuthFormException(message, null))

            return
        }

        // The use case is called directly as a function with the code, redirect URL and an
        // SSOAccount wrapping the token.
        useCase(result.code, result.redirectUrl, SSOAccount(result.token))
    }

    /**
     * Checks run in order: the WebView must exist, then the content is cleared, then settings and
     * then repository must be set; the first failure reports its error and returns false.
     */
    private fun isInit(): Boolean {
        val webView = findViewById<WebView?>(R.id.sdkSsoWebLoginForm)
        if (webView == null) {
            // The error is posted to the view's message queue, so the listener hears about it only
            // after authorize or openUrl has already returned.
            post {
                listener?.onAuthError(SSOWebViewNotFoundException)
            }
            return false
        }
        clearContent()

        if (settings == null) {
            val exception = Exception("settings not initialized")
            ServiceLocator.logger?.log(SSOLog.Error("error", SSOLogCategory.SYSTEM, exception))
            listener?.onAuthError(exception)

            return false
        }
        if (repository == null) {
            val exception = Exception("repository not initialized")
            ServiceLocator.logger?.log(SSOLog.Error("error", SSOLogCategory.SYSTEM, exception))
            listener?.onAuthError(exception)

            return false
        }

        return true
    }

    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()

        // Any policy other than the two handled here leaves every cookie in place.
        when (cookiePolicy) {
            SSOCookiePolicy.CLEAR_ALL_COOKIES -> {
                cookieManager.removeAllCookies(null)
            }
            SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES -> {
                SsoCookies.ssoCookies.forEach { cookie ->
                    SsoCookies.removeCookie(
                        cookieManager,
                        cookie.name,
                        cookie.url,
                        cookie.path,
                        cookie.domain
                    )
                }
                // Flush writes the single-cookie removals to persistent storage; the clear-all
                // path passes no completion callback.
                cookieManager.flush()
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Used as the WebView's default text encoding.
         */
        private const val UTF_8 = "utf-8"
    }
}
