package ru.telvolin.sso.usecases

import java.util.concurrent.ExecutorService
import ru.telvolin.sso.data.api.ApiServiceImpl
import ru.telvolin.sso.data.local.SignStorage

/**
 * Replaces the stored list of trusted app signatures with the server's list. Blocks the caller.
 */
internal class ApiSessionImpl(
    private val apiService: ApiServiceImpl,
    private val signStorage: SignStorage,
    private val executor: ExecutorService,
) : BackgroundAction {
    override fun invoke() {
        val signs = apiService.getSigns()
        signStorage.clear()
        signStorage.saveAccounts(ArrayList(signs))
    }
}
