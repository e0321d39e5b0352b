package com.ru.stream.mtsquestionnaire.data.network.requests

import java.util.UUID

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal enum class RequestUrl(val path: String) {
    GET_CONFIG("api/client/v1/configuration"),
    GET_POLL("api/client/v1/polls");

    /**
     * Each call makes a new builder with a fresh random request_id, so instances never share one.
     */
    fun getUrl() : HttpUrl.Builder =
        (System.getProperty(BASE_URL_SETTING)?.toHttpUrlOrNull()?.newBuilder() ?: HttpUrl.Builder()
            .scheme("https")
            .host("survey.example")
            .port(443))
            .addPathSegments(path)
            .addQueryParameter("request_id", UUID.randomUUID().toString())
            .addQueryParameter("sdk_info", "android-1.0.11")

    companion object {
        /**
         * System property with the server's base URL (e.g. https://127.0.0.1:8443/); when unset, the
         * SDK talks to its production host.
         */
        const val BASE_URL_SETTING = "tnps.base_url"
    }
}
