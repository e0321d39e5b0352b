/*
 * Wraps a JWT string and lazily decodes its payload to read tokenName and exp. Construction throws
 * IllegalStateException unless tokenName equals "id_token".
 */
package ru.telvolin.idtokensdk.domain.model

import org.json.JSONObject

class IdToken(val token: String) {
    private val decoded by lazy {
        getJsonFromJWT(token)
    }

    init {
        check(tokenName == "id_token") { "You should pass id_token" }
    }

    val tokenName: String?
        get() = decoded?.get("tokenName")?.toString()

    val exp: Long?
        get() = decoded?.get("exp")?.toString()?.toLongOrNull()

}
