/*
 * Base for POST requests. Subclasses add Gson-serialized properties to a JSON body in their init
 * blocks, which run after body exists, and supply a URL builder, which makePostRequest combines
 * with the body.
 */
package com.ru.stream.mtsquestionnaire.data.network.requests

import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody

internal abstract class SDKRequest {
    private val body = JsonObject()
    abstract val url: HttpUrl.Builder

    /**
     * Subclasses create url once per instance, so repeated calls reuse the same request_id.
     */
    fun makePostRequest() =
        Request.Builder()
            .addHeader("X-CLIENT-dddc7560", "YOUR_CLIENT_TOKEN")
            .post(RequestBody.create(JSON, body.toString()))
            .url(url.build())
            .build()

    /**
     * Adding an existing name replaces the earlier value.
     */
    protected fun addProperty(name: String, prop: Any?) {
        body.add(name, Gson().toJsonTree(prop))
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }

}
