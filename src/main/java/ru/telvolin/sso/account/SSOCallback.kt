package ru.telvolin.sso.account

/**
 * Result of an asynchronous SDK call, delivered on the main thread.
 */
interface SSOCallback<T> {
    fun onSuccess(result: T)
    fun onError(e: Exception)
}

/**
 * Completion of an asynchronous SDK call without a result.
 */
interface SSOCompletable {
    fun onComplete()
    fun onError(msg: Exception)
}

/**
 * Makes the repositories handed to the host app.
 */
interface AccountRepositoryProvider {
    fun createRepository(): IdentityTokenRepository
}

/**
 * Signs in with a stored account without the form.
 */
interface SeamlessLoginRepository {
    fun loginSeamless(account: ru.telvolin.sso.data.SSOAccount, listener: ru.telvolin.sso.network.AuthFormListener)
    fun cancel()
    fun destroy()
}
