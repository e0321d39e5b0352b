/*
 * Decodes a JWT's second dot-separated segment from URL-safe Base64 into a JSONObject. It returns
 * null when the segment is missing or decoding or parsing fails, and logs that error. Java callers
 * see it in the class IdTokenKt.
 */
@file:JvmName("IdTokenKt")

package ru.telvolin.idtokensdk.domain.model

import android.util.Base64
import android.util.Log
import org.json.JSONObject
import kotlin.text.Charsets

fun getJsonFromJWT(jwt: String): JSONObject? = try {
    val parts = jwt.split('.').getOrNull(1) ?: return null
    val decode = Base64.decode(parts, Base64.URL_SAFE)
    val string = String(decode, Charsets.UTF_8)
    JSONObject(string)
} catch (e: Exception) {
    Log.e("IDTOKEN", "error on decode json", e)
    null
}
