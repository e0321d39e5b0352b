/*
 * Wraps a JWT and rejects it at construction unless its decoded payload has tokenName equal to
 * id_token. A token that cannot be decoded is rejected too.
 */
package ru.telvolin.sso.data.model

import org.json.JSONObject

internal class IdToken(
    val token: String
) {
    private val payload: Lazy<JSONObject?> = lazy {
        JwtDecoder.decodePayload(token)
    }

    init {
        if (getTokenName() != "id_token") {
            throw IllegalStateException("You should pass id_token")
        }
    }

    fun getTokenName(): String? {
        return payload.value?.get("tokenName")?.toString()
    }
}
