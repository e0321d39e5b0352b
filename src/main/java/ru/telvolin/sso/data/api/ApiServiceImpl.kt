package ru.telvolin.sso.data.api

import java.io.IOException
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.data.LogJsonCodec
import ru.telvolin.sso.network.http.HttpClient
import ru.telvolin.sso.network.http.HttpRequest
import ru.telvolin.sso.network.http.OkHttpExecutor

/**
 * The login server's REST calls that the SDK makes outside the auth form.
 */
internal class ApiServiceImpl(httpClient: OkHttpExecutor) {

    private val httpClient: HttpClient = httpClient

    /**
     * The SHA-256 signatures of the apps allowed to share SSO accounts (a JSON array of strings).
     */
    fun getSigns(): List<String> {
        val response = httpClient.execute(
            HttpRequest("GET", "https://${ServiceLocator.loginHost}/amserver/sso/signs", emptyMap())
        )
        if (response.responseCode != 200) {
            throw IOException("Unexpected code: ${response.responseCode}")
        }
        val signs: List<String>? = LogJsonCodec.gson.fromJson(response.body, StringListTypeToken().type)
        return signs.orEmpty()
    }
}
