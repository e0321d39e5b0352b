/*
 * Deserializes an OkHttp response body into the given class with Gson, returning null when the
 * body is missing or parsing throws.
 */
package com.ru.stream.mtsquestionnaire.data.network.common

import com.google.gson.Gson
import okhttp3.Response

internal class ResponseParser {

    fun <V> parseResponse(response: Response, clazz: Class<V>): V? =
        response.body?.let { body ->
            kotlin.runCatching {
                // Calling string() consumes the body, so one response can be parsed only once.
                Gson().fromJson(body.string(), clazz)
            }.fold(
                onSuccess = { it },
                onFailure = { null }
            )
        }

}
