/*
 * Decodes the payload segment of a JWT into a JSONObject without checking the signature. getMsisdn
 * reads its "sub" claim.
 */
package ru.telvolin.sso.utils

import org.json.JSONObject
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

object JwtPayloadParser {

    /**
     * Greedy match from the first "{" to the last "}". Because "." does not match newlines, the
     * JSON must sit on one line.
     */
    val jsonRegex = Regex("(\\{.+\\})")

    fun parseJwt(jwt: String): JSONObject? {
        try {
            // Takes the second dot-separated segment. A token with no dot gives null.
            val body = jwt.split(".").getOrNull(1) ?: return null
            // The "}{" replacement merges adjacent objects, for example {"a":1}{"b":2} becomes
            // {"a":1,"b":2}.
            val unsignedTokenText = String(android.util.Base64.decode(body, android.util.Base64.URL_SAFE), Charsets.UTF_8).replace("}{", ",")
            val text = jsonRegex.find(unsignedTokenText)?.groups?.get(1)?.value
            return text?.let { JSONObject(it) }
        }
        catch (e: Exception){
            ServiceLocator.logger?.log(SSOLog.Error("JWT Error", SSOLogCategory.SYSTEM, e))
        }
        return null
    }

    /**
     * Throws when parsing fails or "sub" is absent. The message does not include the token.
     */
    fun getMsisdn(token: String): String = parseJwt(token)?.let { it.getSub() } ?: throw IllegalStateException("failed to get msisdn")

    fun JSONObject.getSub(): String? = getStringOrNull("sub")

    private fun JSONObject.getStringOrNull(key: String): String? {
        try {
            // A JSON null value comes back as the string "null", not as null.
            return this[key].toString()
        } catch (e: Exception) {
            // a missing key yields null
        }
        return null
    }

}
