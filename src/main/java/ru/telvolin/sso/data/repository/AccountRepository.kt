package ru.telvolin.sso.data.repository

import ru.telvolin.sso.data.SSOAccount

/**
 * Avatar URLs of the stored accounts, by msisdn.
 */
interface AccountRepository {
    fun resolveAvatarUrl(account: SSOAccount): String?
    fun setAvatarUrl(msisdn: String, avatarUrl: String?)

    /**
     * Saves the changes made with setAvatarUrl.
     */
    fun flush()
}
