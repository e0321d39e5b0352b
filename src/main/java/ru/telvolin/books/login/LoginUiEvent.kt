/*
 * The only login UI event is authorization, which carries a nullable mssisdn, an identity token
 * repository and SSOData.
 */
package ru.telvolin.books.login

import ru.telvolin.sso.account.IdentityTokenRepository

internal sealed class LoginUiEvent {
    data class Authorize(
        val mssisdn: String?,
        val tokenRepository: IdentityTokenRepository,
        val ssoData: SSOData,
    ) : LoginUiEvent()
}
