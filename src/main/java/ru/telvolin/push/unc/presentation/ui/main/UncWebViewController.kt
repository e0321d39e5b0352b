/*
 * Manages one UncContainer web view at a time and opens it on a start page built from a profile.
 * inflate must be called first: it stops and detaches any previous container, inflates a new one
 * from the layout, and wires its web view client and listeners. bind then adds the container to a
 * parent once; later bind calls only bring it to the front. The load methods choose a host, build
 * request headers and a start URL, and pass both to the container. Most other overrides delegate
 * to the current container, which is replaced on every inflate.
 */
package ru.telvolin.push.unc.presentation.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import java.net.URLEncoder
import ru.telvolin.components.animation.Animators
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.repository.UncErrorCount
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.CookieHelper
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader
import ru.telvolin.push.utils.Logging

@Keep
class UncWebViewController(
    private val webViewStateListener: WebViewStateListener,
) : SdkWebViewController {

    /**
     * Set only by inflate. Calling bind, a load method or any delegating method before the first
     * inflate throws UninitializedPropertyAccessException.
     */
    private lateinit var uncContainer: UncContainer
    /**
     * True once the current container has been added to a parent. inflate resets it, so the next
     * bind attaches the new container instead of only bringing the old one forward.
     */
    private var isBound: Boolean = false

    override fun inflate(context: Context, navigationUpListener: Unc.OnNavigationUpListener?) {
        // Reset before the container is replaced, so a stale true cannot keep the new container
        // from being attached.
        isBound = false
        // The old container must be stopped and detached before the field is reassigned, because
        // after that no reference to it remains.
        removeOldContainer()
        inflateNewContainer(context)
        setupNewContainer(navigationUpListener)
    }

    override fun bind(parent: ViewGroup) {
        // Only the first bind after inflate attaches the view. Adding it again while it already
        // has a parent would make Android throw IllegalStateException, so repeat calls only bring
        // it to the front.
        if (isBound().not()) {
            isBound = true
            // The chrome client gets the parent before the container is added to it.
            uncContainer.setupWebChromeClient(parent)
            parent.addView(uncContainer)
            makeVisible(uncContainer)
        } else {
            bringToFront(false)
        }
    }

    @Deprecated("Deprecated in SDK")
    override fun loadUrl(uri: String, accessToken: String?) {
        //do nothing
    }

    //Сейчас используется loadStartPageV4
    override fun loadUrl(uri: String) {
        //do nothing
    }

    /**
     * Загружает UNC со схемой взаимодействия api версий 3
     */
    @Deprecated("Deprecated in SDK", ReplaceWith("fun loadStartPageV4(context: Context, uncProfile: UncProfile)"))
    fun loadStartPageV3(
        context: Context,
        accessToken: String,
        idToken: String,
        isRoaming: Boolean,
        theme: String,
        uncProfile: UncProfile?,
        onNavigationUpListener: Unc.OnNavigationUpListener? = null,
    ) {
        // Uses the host from settings when settings are enabled and a name is stored; otherwise it
        // falls back to the built-in host.
        val host = readServerNameFromSettings(context) ?: "pc.telvolin.ru"
        val headers = createHeadersV3(accessToken, idToken, isRoaming, theme, uncProfile)
        // Only the V3 path clears the web view before loading.
        uncContainer.cleanUpWebView()
        uncContainer.removeExitButton()
        // In V3 the access and id tokens travel as headers to the /login path.
        uncContainer.loadUrl("https://$host/login", headers)
    }

    /**
     * Загружает UNC со схемой взаимодействия api версий 4
     */
    fun loadStartPageV4(
        context: Context,
        uncProfile: UncProfile,
    ) {
        val host = readServerNameFromSettings(context) ?: "pc.telvolin.ru"
        // V4 headers hold only roaming, theme and, if present, appName. The id token goes into the
        // URL instead.
        val headers = createHeadersV4(uncProfile)
        uncContainer.removeExitButton()
        uncContainer.loadUrl(createStartPageUriV4(host, uncProfile), headers)
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * checkAuth is passed through unchanged; bind always passes false.
     */
    override fun bringToFront(checkAuth: Boolean) = uncContainer.bringToFront(checkAuth)

    override fun isBound(): Boolean = isBound

    override fun needClearHistory() = Unit

    override fun loadInAppUrl(uri: String) = uncContainer.loadInAppUrl(uri)

    override fun loadBlank() = uncContainer.loadBlank()

    fun permitReload() = uncContainer.permitReload()

    fun prohibitReload() = uncContainer.prohibitReload()

    fun injectOnFullScreenEventHandler() = uncContainer.injectOnFullScreenEventHandler()

    fun addExitButton(onClick: () -> Unit) = uncContainer.addExitButton(onClick)

    fun removeExitButton() = uncContainer.removeExitButton()

    fun sendAnalytics(errorCount: UncErrorCount) = uncContainer.sendAnalytics(errorCount)

    @Deprecated("Deprecated in SDK")
    private fun createHeadersV3(accessToken: String, idToken: String, isRoaming: Boolean, theme: String, uncProfile: UncProfile?): MutableMap<String, String> {
        // buildMap returns a read-only map, which is then copied into a mutable one for the
        // caller.
        return buildMap {
            this[HEADER_ACCESS_TOKEN] = accessToken
            this[HEADER_ID_TOKEN] = idToken
            this[HEADER_ROAMING] = isRoaming.toString()
            this[HEADER_THEME] = theme
            // The slave header is set only when slaveMsisdn is a key in slaves and that entry's
            // slaveId is non-null. The phone header is set only when masterMsisdn is non-empty. A
            // null profile adds neither.
            uncProfile?.let { profile ->
                profile.slaves[profile.slaveMsisdn]?.slaveId?.also {
                    this[HEADER_SLAVE_ID] = it
                }
                if (profile.masterMsisdn.isNotEmpty()) {
                    this[HEADER_PHONE] = profile.masterMsisdn
                }
            }
            // The appName header is left out when the resolved name is empty.
            if (appName.isNotEmpty()) {
                this[HEADER_APP_NAME] = appName
            }
        }.toMutableMap()
    }

    private fun createHeadersV4(uncProfile: UncProfile): MutableMap<String, String> {
        return buildMap {
            this[HEADER_ROAMING] = uncProfile.isRoaming.toString()
            this[HEADER_THEME] = uncProfile.theme
            if (appName.isNotEmpty()) {
                this[HEADER_APP_NAME] = appName
            }
        }.toMutableMap()
    }

    @Deprecated("Deprecated in SDK")
    private fun createStartPageUriV1(hostName: String, accessToken: String, isRoaming: Boolean, theme: String, phone: String?): String {
        val needLogin = !PushSdk.isPreloadingEnabled ||
            !CookieHelper.checkSsoCookieExists() ||
            !CookieHelper.checkUncCookieExists()
        return if (needLogin) {
            createLoginUriV1(hostName, accessToken, isRoaming, theme, phone)
        } else {
            createUncUriV1(hostName, isRoaming, theme, phone)
        }
    }

    private fun createStartPageUriV4(hostName: String, uncProfile: UncProfile): String {
        // Same slave lookup as in V3; a missing key or a null slaveId leaves slaveId null.
        val slaveId = uncProfile.slaves[uncProfile.slaveMsisdn]?.slaveId
        val path = "https://$hostName/auth"
        val themePart = "?theme=${uncProfile.theme}"
        val roamingPart = "&roaming=${uncProfile.isRoaming}"
        val idTokenPart = "&id_token=${uncProfile.idToken}"

        // Stays empty when there is no slave, so the URL then ends at the id_token parameter.
        var slaveIdPart = ""
        if (slaveId != null) {
            slaveIdPart = "&slave_id=$slaveId"
        }
        return buildString {
            append(path)
            append(themePart)
            append(roamingPart)
            append(idTokenPart)
            append(slaveIdPart)
        }
    }

    @Deprecated("Deprecated in SDK")
    private fun createLoginUriV1(hostName: String, accessToken: String, isRoaming: Boolean, theme: String, phone: String?): String {
        var loginUri = loginUriPattern.replace(accessTokenPlaceholder, accessToken)
        var uncUri = createUncUriV1(hostName, isRoaming, theme, phone)
        try {
            uncUri = URLEncoder.encode(uncUri, UTF_8_ENCODING)
        } catch (uee: Throwable) {
            Logging.e("$TAG The named encoding '$UTF_8_ENCODING' is not supported")
        }
        loginUri += uncUri
        return loginUri
    }

    @Deprecated("Deprecated in SDK")
    private fun createUncUriV1(hostName: String, isRoaming: Boolean, theme: String, phone: String?): String {
        var uncUri = uncUriPatternV1
            .replace(hostPlaceholder, hostName)
            .replace(roamingPlaceholder, isRoaming.toString())
            .replace(themePlaceholder, theme)
        if (phone != null) {
            uncUri += phoneParamV1.replace(phonePlaceholder, phone)
        }
        return uncUri
    }

    /**
     * On API 26 and above the container fades in and takes focus when the animation ends. On older
     * versions alpha is set to 1 at once and focus is taken immediately.
     */
    private fun makeVisible(container: UncContainer) {
        if (Build.VERSION.SDK_INT >= 26) {
            Animators.show(container) {
                container.catchFocus()
            }
        } else {
            container.alpha = 1f
            container.catchFocus()
        }
    }

    /**
     * Worked out again on every access from PushSdk.client. It is empty when the client or its
     * name is null, and one specific name is replaced by another, ignoring case.
     */
    private val appName: String get() = (PushSdk.client?.appName ?: "")
        .let { if (it.equals("pushums.app", ignoreCase = true)) "mymts.app" else it }

    /**
     * Returns null when settings are disabled; callers then use their default host.
     */
    private fun readServerNameFromSettings(context: Context) =
        if (PushSdk.isSettingsEnabled) {
            UncSettingsRepositoryImpl(context).readUncHostName()
        } else {
            null
        }

    private fun removeOldContainer() {
        Logging.d("UncWebViewController.removeOldUncContainer")
        // Skipped on the first inflate, when no container exists yet.
        if (::uncContainer.isInitialized) {
            // Loading is stopped and the children are removed before the container is taken off
            // its parent.
            uncContainer.stopLoading()
            uncContainer.removeAllViews()
            (uncContainer.parent as? ViewGroup)?.removeView(uncContainer)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun inflateNewContainer(context: Context) {
        Logging.d("UncWebViewController.inflateNewUncContainer")
        // Inflated without a parent, so no root layout params are applied. The cast throws
        // ClassCastException if the layout root is not an UncContainer.
        val root = LayoutInflater.from(context).inflate(R.layout.pushsdk_layout_unc_container, null)
        uncContainer = (root as UncContainer)
    }

    /**
     * The same webViewStateListener is given to both the web view client and the container.
     */
    private fun setupNewContainer(navigationUpListener: Unc.OnNavigationUpListener?) {
        uncContainer.setupOnNavigationUpListener(navigationUpListener)
        // The asset loader is built from the new container's own context.
        val assetLoader = uncContainer.context.buildAssetLoader()
        uncContainer.setupWebViewClient(UncWebViewClient(webViewStateListener, assetLoader))
        uncContainer.setupWebViewStateListener(webViewStateListener)
    }

    companion object {
        private const val TAG = "UncWebViewController"
        private const val UTF_8_ENCODING = "UTF-8"
        private const val loginUriPattern = "https://login.telvolin.ru/amserver/oauth2/sso?at=%AT%&redirect_uri="
        private const val uncUriPatternV1 = "https://%HOST%/login?mobile=true&roaming=%ROAMING%&theme=%THEME%"
        private const val accessTokenPlaceholder = "%AT%"
        private const val hostPlaceholder = "%HOST%"
        private const val roamingPlaceholder = "%ROAMING%"
        private const val themePlaceholder = "%THEME%"
        private const val phonePlaceholder = "%PHONE%"
        private const val phoneParamV1 = "&phone=7$phonePlaceholder"
        private const val appNamePlaceholder = "%APP%"
        private const val picturePlaceholder = "%PICTURE%"
        private const val descriptionPlaceholder = "%DESCRIPTION%"
        private const val HEADER_ACCESS_TOKEN = "accessToken"
        private const val HEADER_ID_TOKEN = "idToken"
        private const val HEADER_SLAVE_ID = "slaveId"
        private const val HEADER_ROAMING = "roaming"
        private const val HEADER_THEME = "theme"
        private const val HEADER_PHONE = "phone"
        private const val HEADER_APP_NAME = "appName"
    }
}
