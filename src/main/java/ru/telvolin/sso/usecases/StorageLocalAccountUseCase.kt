/*
 * Reads and writes the local account token straight through Storage, and hasAccount returns its
 * argument unchanged without looking at storage.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.Storage

internal class StorageLocalAccountUseCase(
    private val storage: Storage,
) : LocalAccountRepository {

    override fun hasAccount(value: Boolean): Boolean = value

    override fun getLocalAccount(): String? = storedAccount

    override fun setLocalAccount(value: String?) {
        storedAccount = value
    }

    private var storedAccount: String?
        get() = storage.getLocalAccount()
        set(value) {
            storage.setLocalAccount(value)
        }
}
