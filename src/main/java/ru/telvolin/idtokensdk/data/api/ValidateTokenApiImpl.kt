/*
 * Validates an ID token by posting it as the form field id_token and parsing the JSON reply into a
 * response model with the shared Gson. Network errors, non-200 codes, an empty body and parse
 * errors are all logged and returned as a failed Result rather than thrown.
 */
package ru.telvolin.idtokensdk.data.api

import android.util.Log
import com.google.gson.reflect.TypeToken
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.idtokensdk.Injector
import ru.telvolin.idtokensdk.data.api.model.TokenResponseApi

internal class ValidateTokenApiImpl(
    private val client: OkHttpClient
) : ValidateTokenApi {

    override fun validateToken(token: String): Result<TokenResponseApi> {
        val body = FormBody.Builder().add("id_token", token).build()
        // The system property named by URL_PROPERTY replaces the default endpoint when set; it is
        // read again on every call.
        val request = Request.Builder()
            .url(System.getProperty(URL_PROPERTY) ?: "https://id.example/amserver/oauth2/idtokeninfo")
            .addHeader("ContentType", "application/x-www-form-urlencoded")
            .post(body)
            .build()
        return try {
            val response = client.newCall(request).execute()
            // Only status 200 passes; any other code throws through error, and the catch below
            // turns it into a failure with the code, message and body text.
            if (response.code != 200) {
                error("Bad response code: (${response.code}, ${response.message.ifEmpty { "NO_MESSAGE" }}) ${response.body?.string()}")
            }

            val json = response.body?.string() ?: error("Body is empty")
            Result.success(toModel(json))
        } catch (e: Exception) {
            Log.e("IDTokenSDK", "Error on validate id_token: ${e.message}", e)
            Result.failure(e)
        }
    }

    private fun toModel(json: String): TokenResponseApi {
        val typeToken = object : TypeToken<TokenResponseApi>() {}.type
        return Injector.gson.fromJson(json, typeToken)
    }

    companion object {
        /**
         * System property that points token validation at another server, e.g. a local stand-in.
         */
        const val URL_PROPERTY = "idtokensdk.validateUrl"
    }
}
