/*
 * Supplies ID tokens by delegating to an IdTokenSDK validator with an in-app cache, which pulls
 * tokens from AuthProxy through a provider object. The provider's get and refresh run AuthProxy
 * calls inside runBlocking, blocking the thread the validator calls them on, and getIdToken turns
 * the validator's callback API back into a suspending call on Dispatchers.IO.
 */
package ru.telvolin.books.droid.source.repository

import android.content.Context
import dagger.Lazy
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.idtokensdk.IdTokenSDK
import ru.telvolin.idtokensdk.domain.IdTokenProviderExtended
import ru.telvolin.idtokensdk.domain.IdTokenValidator

/**
 * Репозиторий для работы с токенами доступа.
 */
class IdTokenRepository(context: Context, authProxy: Lazy<AuthProxy>) {
    /**
     * AuthProxy is resolved through the dagger Lazy inside each provider call, not when this
     * repository is constructed.
     */
    private val idTokenValidator: IdTokenValidator = IdTokenSDK.createValidatorInAppCache(
        context,
        object : IdTokenProviderExtended {

            override fun get() = runBlocking {
                val auth = authProxy.get().getAuth()
                val idToken = auth?.idToken
                // A missing auth and an auth without an idToken both become a failure holding a
                // message-less IllegalStateException.
                if (auth != null && idToken != null) {
                    Result.success(idToken)
                } else {
                    Result.failure(IllegalStateException())
                }
            }

            override fun refresh() = runBlocking {
                // Any exception thrown by refreshAuth is caught and returned as a failed Result
                // instead of escaping the provider.
                runCatching {
                    val auth = authProxy.get().refreshAuth()
                    val idToken = auth.idToken
                    if (idToken != null) {
                        Result.success(idToken)
                    } else {
                        Result.failure(IllegalStateException())
                    }
                }.getOrElse {
                    Result.failure(it)
                }
            }
        }
    )

    fun clearCache() = idTokenValidator.clearCache()

    /**
     * Позволяет получить IdToken в текущей корутине.
     *
     * @return Валидный ID токен
     */
    suspend fun getIdToken(): String = withContext(Dispatchers.IO) {
        // The coroutine stays suspended until the validator calls back; resumeWith then returns
        // the token or throws the failure's exception from getIdToken.
        suspendCoroutine {
            idTokenValidator.getIdTokenAsync { result -> it.resumeWith(result) }
        }
    }
}
