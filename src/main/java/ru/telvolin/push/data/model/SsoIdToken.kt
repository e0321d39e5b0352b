package ru.telvolin.push.data.model

import androidx.annotation.Keep
import ru.telvolin.push.utils.JwtParser

/** The SSO id token of the signed-in user with the phone number it names. */
@Keep
class SsoIdToken private constructor(
    val raw: String,
    val msisdn: String,
) {
    @Keep
    object Fabric {
        /** Russian numbers as the SSO writes them: 7 and ten digits. */
        val regexMsisdn = Regex("^7\\d{10}$")

        fun create(jwt: String): SsoIdToken? {
            val json = JwtParser.getJsonFromJWT(jwt) ?: return null
            val msisdn = JwtParser.getStringOrNull(json, "phone")
                ?: JwtParser.getStringOrNull(json, "sub")?.takeIf { regexMsisdn.matches(it) }
                ?: return null
            return SsoIdToken(jwt, msisdn)
        }
    }
}
