package ru.telvolin.books.login

import ru.telvolin.sso.account.IdentityTokenRepository

/** Начальные данные для SSO-авторизации. */
internal data class SSOInitialData(
    val ssoData: SSOData,
    val tokenRepository: IdentityTokenRepository,
)
