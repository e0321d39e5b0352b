/*
 * Holds the parameters of an OAuth authorization-code login request and turns them into the HTTPS
 * authorize URL, plus the request headers for its client. The constructor fixes the request
 * fields, while deviceId and prompt can be set afterwards and are read only when buildUrl runs.
 * The top-level AuthRequest function maps the form's argument names onto the constructor, always
 * with a null token.
 */
package ru.telvolin.sso.network

import android.net.Uri

import java.util.Date

import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.utils.AppExecutor

/**
 * As a data class, equals, hashCode and copy cover only the constructor parameters, so requests
 * differing only in deviceId, prompt or cachedUrl compare equal.
 */
internal data class AuthRequest(
    val clientId: String,
    val token: String?,
    val redirectUri: String,
    val scopes: List<String>,
    val theme: String?,
    val state: String?,
    val msisdn: String? = null,
    val mode: String?,
    val emailLogin: Boolean = ServiceLocator.accountConfig?.isEmailAllowed == true,
    val language: String?,
    val service: String?,
    val tid: String?
) {
    var cachedUrl: String? = null
    private val createdAt: Long = Date().time
    var deviceId: String? = null
    var prompt: String? = null

    fun buildUrl(): String {
        // A caller-set cachedUrl is returned unchanged, and none of the fields below are read.
        if (cachedUrl != null) return cachedUrl!!
        // The caller's scopes become a set first, so repeats among them are dropped before they
        // are added to the SDK's fixed scopes.
        val scope = SsoNetworkConfig.ssomScopes.plus(scopes.toSet())
        val builder = Uri.Builder().apply {
            scheme("https")
            // loginHost is inserted without escaping; the path segments come from customAuthPaths
            // when it is non-null, otherwise from the default authPaths.
            encodedAuthority(ServiceLocator.loginHost)
            (ServiceLocator.customAuthPaths ?: SsoNetworkConfig.authPaths).forEach { url ->
                appendPath(url)
            }
            appendQueryParameter("scope", scope.joinToString(" "))
            appendQueryParameter("redirect_uri", redirectUri)
            state?.let { appendQueryParameter("state", it) }
            appendQueryParameter("client_id", clientId)
            theme?.let { appendQueryParameter("theme", it) }
            appendQueryParameter("response_type", "code")
            // The default value is taken from accountConfig when the request is constructed, not
            // when the URL is built.
            if (emailLogin) {
               appendQueryParameter("emailLogin", "true")
            }
            language?.let { appendQueryParameter("lng", it) }
            token?.let { appendQueryParameter("idt_token_hint", it) }
            deviceId?.let { appendQueryParameter("device_id", it) }
            mode?.let { appendQueryParameter("mode", it) }
            service?.let { appendQueryParameter("service", it) }
            tid?.let { appendQueryParameter("tid", it) }
            prompt?.let { appendQueryParameter("prompt", it) }
            // login_hint is only sent when there is no token
            if (token == null) {
                msisdn?.let { appendQueryParameter("login_hint", it) }
            }
        }
        // The URL is rebuilt on every call and is not stored in cachedUrl.
        return builder.build().toString()
    }

    fun toHeaders(): Map<String, String> {
        return AppExecutor.buildHeaders(clientId)
    }
}

/**
 * Builds the form login request SSOAuthForm sends, under the argument names it passes; no id
 * token is sent.
 */
internal fun AuthRequest(
    responseType: String,
    redirectUri: String,
    scope: List<String>,
    screenTheme: String?,
    state: String?,
    msisdn: String?,
    mode: String?,
    lang: String?,
    serviceId: String?,
    trustId: String?,
): AuthRequest = AuthRequest(
    clientId = responseType,
    token = null,
    redirectUri = redirectUri,
    scopes = scope,
    theme = screenTheme,
    state = state,
    msisdn = msisdn,
    mode = mode,
    language = lang,
    service = serviceId,
    tid = trustId,
)
