package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAccount

/**
 * Stores the account that signed in through the form and reports the auth code.
 */
interface AddAccountUseCase {
    fun login(code: String, redirectUrl: String, newAccount: SSOAccount)

    /**
     * SSOAuthForm calls login this way.
     */
    operator fun invoke(code: String, redirectUrl: String, newAccount: SSOAccount) = login(code, redirectUrl, newAccount)
}
