/*
 * Wraps four login client calls: login with code and state, logout, token refresh and SSO token
 * validation. Each raw client response becomes a BaseResponseKmm through the base toKmm extension,
 * which is given a mapper for the response body.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.login.toKmm
import ru.telvolin.books.octopus.network.remote.LoginClient

class LoginGateway(
    private val client: LoginClient,
) {

    /**
     * The body mapper uses a safe call, so a null body stays null instead of being converted to
     * LoginKmm.
     */
    suspend fun login(
        code: String,
        state: String,
    ): BaseResponseKmm<LoginKmm> =
        client.login(
            code,
            state,
        ).toKmm { it?.toKmm() }

    /**
     * The empty lambda returns Unit, so logout and validateSsoToken drop any body content.
     */
    suspend fun logout(): BaseResponseKmm<Unit> =
        client.logout().toKmm { }

    suspend fun refreshToken(): BaseResponseKmm<LoginKmm> =
        client.refreshToken().toKmm { it?.toKmm() }

    suspend fun validateSsoToken(): BaseResponseKmm<Unit> =
        client.validateSsoToken().toKmm { }
}
