package ru.telvolin.sso.utils

import android.webkit.CookieManager

/**
 * The login server's own cookies, removed under SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES.
 */
object SsoCookies {

    val ssoCookies: List<SSOCookie> = listOf(
        SSOCookie("amlbcookie", path = "/"),
        SSOCookie("iPlanetDirectoryPro", path = "/"),
        SSOCookie("JSESSIONID", path = "/amserver"),
        SSOCookie("sso_session", domain = ".login.sso.example", path = "/"),
    )

    /**
     * Overwrites the cookie with an empty one that has already expired.
     */
    fun removeCookie(cookieManager: CookieManager, name: String, url: String, path: String?, domain: String?) {
        val value = buildString {
            append(name).append("=; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
            path?.let { append("; Path=").append(it) }
            domain?.let { append("; Domain=").append(it) }
        }
        cookieManager.setCookie(url, value)
    }
}
