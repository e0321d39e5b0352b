package ru.telvolin.sso.data

/**
 * A failed HTTP exchange; referer is the requested URL and headers the response headers as text.
 */
open class HttpException(
    message: String?,
    val referer: String? = null,
    val headers: String? = null,
) : Exception(message)

/**
 * No id token (or auth code) could be obtained from the redirect chain.
 */
class IdTokenNotFoundException @JvmOverloads constructor(
    message: String?,
    referer: String? = null,
    headers: String? = null,
) : HttpException(message, referer, headers)

/**
 * The server wants the user to confirm consent; referer is the page with the consent form.
 */
class ShowConsentFormException(
    referer: String?,
    headers: String?,
) : HttpException("consent form required", referer, headers)

/**
 * The server answered 401 for the given URL.
 */
class UnauthorizedException(
    referer: String?,
    headers: String?,
) : HttpException("unauthorized", referer, headers)

/**
 * The auth form's main frame failed; failingUrl is the page that failed.
 */
class AuthFormException(message: String?, val failingUrl: String?) : Exception(message)

/**
 * Errors in the redirect that comes back to the redirect URI; msisdn is the account the form was
 * opened for, if known.
 */
open class CallbackException(message: String?, val msisdn: String? = null) : Exception(message)

/**
 * The redirect carried no idt_token parameter.
 */
object EmptyTokenException : CallbackException("idt_token is empty")

/**
 * The redirect carried no code parameter.
 */
object EmptyCodeException : CallbackException("code is empty")

/**
 * The redirect's state differs from the state the form was opened with.
 */
class NotValidStateException(msisdn: String?, val state: String?) :
    CallbackException("state is not valid: $state", msisdn)

/**
 * The redirect could not be read as a valid token answer.
 */
class TokenValidationError(msisdn: String?) : CallbackException("token validation error", msisdn)

/**
 * The auth form has no WebView (the platform WebView is missing or the form was cleared).
 */
object SSOWebViewNotFoundException : Exception("WebView not found")

/**
 * The account's number type is not allowed by SSOAccountConfig.
 */
class UnsupportedNumberTypeException(type: String?) : Exception("unsupported number type: $type")

/**
 * The account's operator is not allowed by SSOAccountConfig.
 */
class UnsupportedOperatorException(operator: String?) : Exception("unsupported operator: $operator")
