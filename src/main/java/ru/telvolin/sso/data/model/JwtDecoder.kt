/*
 * Extracts a JWT's payload: the second dot-separated segment is URL-safe Base64 decoded and parsed
 * as JSON. A missing segment or any decode or parse error returns null and is logged at debug
 * level.
 */
package ru.telvolin.sso.data.model

import android.util.Base64
import android.util.Log
import org.json.JSONObject

internal object JwtDecoder {
    fun decodePayload(jwt: String): JSONObject? {
        try {
            val segments = jwt.split('.')
            val value = segments.getOrNull(1) ?: return null
            return JSONObject(
                String(
                    Base64.decode(value, Base64.URL_SAFE)
                )
            )
        } catch (e: Exception) {
            Log.d("IDTOKEN", "error on decode json", e)
        }
        return null
    }
}
