package ru.telvolin.push.utils

import androidx.annotation.Keep
import org.json.JSONObject
import ru.telvolin.sso.utils.JwtPayloadParser
import ru.telvolin.push.unc.domain.UserProfile

/**
 * Reads JWT payloads for the SDK; the decoding is sso's [JwtPayloadParser].
 */
@Keep
object JwtParser {

    fun getJsonFromJWT(jwt: String): JSONObject? = JwtPayloadParser.parseJwt(jwt)

    fun getStringOrNull(json: JSONObject, key: String): String? =
        json.opt(key)?.takeIf { it != JSONObject.NULL }?.toString()

    fun getStringOrDefault(json: JSONObject, key: String, default: String): String =
        getStringOrNull(json, key)?.takeIf { it.isNotEmpty() } ?: default

    /** A slave entry is {"phone": msisdn, "id": slaveId, "picture", "description"}; no phone gives null. */
    fun parseSlave(json: JSONObject): Pair<String, UserProfile>? {
        val phone = getStringOrNull(json, "phone")?.takeIf { it.isNotEmpty() } ?: return null
        return phone to UserProfile(
            slaveId = getStringOrDefault(json, "id", ""),
            picture = getStringOrDefault(json, "picture", ""),
            description = getStringOrDefault(json, "description", phone),
        )
    }
}
