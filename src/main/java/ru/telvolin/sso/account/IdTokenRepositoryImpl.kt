/*
 * Fetches an ID token by passing the client id, redirect URI, extra scopes and optional account to
 * AuthUseCase.requestAuth. The device id is read from DeviceIdUseCase on every call and goes
 * first.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.usecases.AuthUseCase
import ru.telvolin.sso.usecases.DeviceIdUseCase

internal class IdTokenRepositoryImpl(
    private val idTokenUseCase: AuthUseCase,
    private val deviceIdUseCase: DeviceIdUseCase,
) : IdTokenRepository {

    override fun getIdToken(
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String>,
        account: SSOAccount?,
    ): Result<String> {
        // Silences the warning for the unchecked cast of requestAuth's result to Result<String>.
        // Because of type erasure, that cast is not checked here at run time.
        @Suppress("UNCHECKED_CAST")
        return idTokenUseCase.requestAuth(
            deviceIdUseCase.deviceId,
            clientId,
            redirectUri,
            additionalScopes,
            account,
        ) as Result<String>
    }
}
