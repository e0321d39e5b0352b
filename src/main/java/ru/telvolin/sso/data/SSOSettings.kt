package ru.telvolin.sso.data

import java.io.Serializable

/**
 * What the auth form asks the login server for. state is echoed back by the server and checked on
 * the redirect; mode, language, service and tid are passed on as query parameters when set.
 */
class SSOSettings @JvmOverloads constructor(
    val clientId: String,
    val redirectUrl: String,
    val scopes: Array<String>,
    val state: String,
    val theme: FormTheme? = null,
    val mode: String? = null,
    val language: String? = null,
    val service: String? = null,
    val tid: String? = null,
    val cookiePolicy: SSOCookiePolicy = SSOCookiePolicy.CLEAR_ALL_COOKIES,
) : Serializable

/**
 * Colour theme of the login pages, sent as the theme query parameter.
 */
enum class FormTheme(val parameter: String) {
    LIGHT("light"),
    DARK("dark"),
}

/**
 * Which cookies the auth form removes before each authorization.
 */
enum class SSOCookiePolicy {
    CLEAR_ALL_COOKIES,
    CLEAR_ONLY_SSO_COOKIES,
    KEEP_COOKIES,
}

/**
 * Why the repository stub is used instead of the real one.
 */
enum class WrongSignReason {
    UNKNOWN_SIGNATURE,
    NO_SIGNATURE,
}
