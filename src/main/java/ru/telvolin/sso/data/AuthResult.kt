package ru.telvolin.sso.data

/**
 * Successful authorization: the auth code to exchange on the backend, the redirect URL it came
 * with and the account that signed in.
 */
data class AuthResult(
    val code: String,
    val redirectUrl: String,
    val account: SSOAccount,
)
