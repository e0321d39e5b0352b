/*
 * Public entry point that builds an ID-token validator with an in-app cache from the caller's
 * token provider, a shared network API and a preferences-backed repository.
 */
package ru.telvolin.idtokensdk

import android.content.Context
import ru.telvolin.idtokensdk.domain.IdTokenProviderExtended
import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.idtokensdk.domain.IdTokenValidatorInAppCache

object IdTokenSDK {
    @JvmStatic
    fun createValidatorInAppCache(
        context: Context,
        idTokenProvider: IdTokenProviderExtended,
        idTokenValidateTimeout: Int = 60
    ): IdTokenValidator {
        // Each call creates a new validator and repository; the API client is the one shared
        // singleton.
        return IdTokenValidatorInAppCache(idTokenProvider, Injector.validatorApi, Injector.provideIdTokenRepository(context), idTokenValidateTimeout)
    }
}
