/*
 * Wraps a raw HTTP reply and turns it into a RequestResult holding parsed JSON.
 */
package ru.telvolin.sso.network.http

import com.google.gson.JsonParseException
import org.json.JSONObject
import java.io.IOException

data class HttpResponse(
    val body: String,
    val responseCode: Int,
    val responseMessage: String,
    val headers: Map<String, String>?
) {

    /**
     * Stands for a failed call, with code 500, an empty body and no headers, so toResult always
     * gives a Failure.
     */
    constructor() : this("", 500, "", null)

    fun toResult(): RequestResult<JSONObject> {
        return when (responseCode) {
            // Only exactly 200 counts as success, so 201 or 204 becomes an IOException Failure. A
            // 200 whose body is not a JSON object, such as "[]", becomes a JsonParseException.
            200 -> try {
                RequestResult.Success(JSONObject(body))
            } catch (e: Exception) {
                RequestResult.Failure(JsonParseException("invalid json: $body"))
            }
            else -> RequestResult.Failure(IOException("Unexpected code: $responseCode\n$responseMessage"))
        }
    }

    override fun toString(): String =
        "Response(body=$body, responseCode=$responseCode, responseMessage=$responseMessage, headers=$headers)"
}
