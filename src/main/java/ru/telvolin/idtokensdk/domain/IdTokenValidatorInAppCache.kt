/*
 * Returns an ID token, refreshing it when it expires within 5 seconds. Otherwise it revalidates
 * the token on the service once idTokenValidateTimeout seconds have passed since lastTimeCheck.
 * getIdTokenAsync runs the blocking getIdToken on Injector.executor. getIdToken and clearCache
 * lock on the instance, so checks and the shared timestamp do not interleave. Any failure in get,
 * refresh, validation-triggered refresh or token parsing is returned as a failed Result.
 */
package ru.telvolin.idtokensdk.domain

import java.util.concurrent.TimeUnit
import kotlin.Result
import ru.telvolin.idtokensdk.Injector
import ru.telvolin.idtokensdk.data.api.ValidateTokenApi
import ru.telvolin.idtokensdk.domain.model.IdToken
import ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository

class IdTokenValidatorInAppCache internal constructor(
    private val idTokenProvider: IdTokenProviderExtended,
    private val validateTokenApi: ValidateTokenApi,
    private val idTokenRepository: IdTokenRepository,
    private val idTokenValidateTimeout: Int
) : IdTokenValidator {

    /**
     * Epoch seconds, the same unit as the JWT exp claim.
     */
    private val currentTime: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    fun getIdToken(): Result<String> {
        synchronized(this) {
            val validateAndGetResult = validateAndGetIdToken()
            return validateAndGetResult
        }
    }

    /**
     * The callback runs on the executor thread, not on the caller's thread.
     */
    override fun getIdTokenAsync(callback: (Result<String>) -> Unit) {
        Injector.executor.execute {
            callback.invoke(getIdToken())
        }
    }

    /**
     * With 0 stored, the elapsed time exceeds any realistic timeout, so the next call with an
     * unexpired token goes to the validation service.
     */
    override fun clearCache() {
        synchronized(this) {
            idTokenRepository.lastTimeCheck = 0L
        }
    }

    private fun validateAndGetIdToken(): Result<String> {
        return runCatching {
            var idToken = requireIdToken()
            // Example: exp 1000 and now 996 give 1000 < 1001, so the token is refreshed. A missing
            // exp counts as 0 and always forces a refresh.
            val currentTime = currentTime
            // токен прямо сейчас истекает, нужно обновить токен
            if ((idToken.exp ?: 0) < currentTime + TOKEN_VALIDATE_LEEWAY) {
                // обновляем токен
                idToken = IdToken(idTokenProvider.refresh().getOrThrow())
                // A refreshed token counts as just checked, so no validation call happens for the
                // next timeout period.
                idTokenRepository.lastTimeCheck = currentTime
            } else if (currentTime - idTokenRepository.lastTimeCheck > idTokenValidateTimeout) {
                // проверяем токен на сервисе валидации токенов
                val result = validateTokenApi.validateToken(idToken.token)
                // Reached only when the last check is older than the timeout, for example timeout
                // 300, last check 1000, now 1301. A failed refresh throws, and the whole call
                // fails.
                if (result.isFailure) {
                    // токен валидируется неуспешно, нужно обновить токен
                    idToken = IdToken(idTokenProvider.refresh().getOrThrow())
                    idTokenRepository.lastTimeCheck = currentTime
                } else {
                    // токен валидируется успешно, обновляем метку времени валидации
                    idTokenRepository.lastTimeCheck = currentTime
                }
            }
            idToken.token
        }
    }

    /**
     * The IdToken constructor throws unless tokenName is "id_token", which turns such a token into
     * a failed Result.
     */
    private fun requireIdToken(): IdToken {
        return IdToken(idTokenProvider.get().getOrThrow())
    }

    companion object {
        /**
         * Seconds of margin before exp within which a token is treated as expired.
         */
        private const val TOKEN_VALIDATE_LEEWAY = 5
    }
}
