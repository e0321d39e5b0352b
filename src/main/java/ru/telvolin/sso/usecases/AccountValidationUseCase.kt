package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAccount

/**
 * A token is valid when it is a readable JWT with an msisdn (sub) that has not expired (exp, in
 * seconds).
 */
class AccountValidationUseCase(private val accountRegistry: AccountRegistry) {

    fun isValid(token: String): Boolean = runCatching {
        val account = SSOAccount(token)
        account.msisdn.isNotBlank() && !isExpired(account)
    }.getOrDefault(false)

    /**
     * Same check as isValid; an invalid token is also dropped from the stored account list.
     */
    fun validate(token: String): Boolean {
        val valid = isValid(token)
        if (!valid) runCatching { accountRegistry.removeAccount(token) }
        return valid
    }

    private fun isExpired(account: SSOAccount): Boolean {
        val expiresAt = account.expiresAt ?: return false
        return expiresAt * 1000 <= System.currentTimeMillis()
    }
}
