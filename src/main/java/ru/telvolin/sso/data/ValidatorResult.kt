package ru.telvolin.sso.data

/**
 * Outcome of checking a redirect to the redirect URI.
 */
sealed class ValidatorResult {
    class Success(val token: String, val code: String, val redirectUrl: String) : ValidatorResult()
    class Error(val e: Exception) : ValidatorResult()
}
