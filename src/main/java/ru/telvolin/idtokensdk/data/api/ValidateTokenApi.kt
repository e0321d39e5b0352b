/*
 * Sends a token to a server and returns its parsed reply or a failure.
 */
package ru.telvolin.idtokensdk.data.api

import kotlin.Result
import ru.telvolin.idtokensdk.data.api.model.TokenResponseApi

internal interface ValidateTokenApi {
    fun validateToken(token: String): Result<TokenResponseApi>
}
