package ru.telvolin.sso.data

import android.content.Context
import org.json.JSONObject
import ru.telvolin.sso.utils.JwtPayloadParser
import ru.telvolin.sso.utils.PhoneMasks

/**
 * An account is its id token (JWT). Every other field is read from the token's payload claims:
 * sub (msisdn), guid, operator, type (MOBILE, FIXED, VIRTUAL, EMAIL), name, picture and exp.
 */
data class SSOAccount(val token: String) {

    private val payload: JSONObject? by lazy { JwtPayloadParser.parseJwt(token) }

    /**
     * Throws IllegalStateException when the token has no sub claim.
     */
    val msisdn: String
        get() = JwtPayloadParser.getMsisdn(token)

    val guid: String?
        get() = claim("guid")

    val operator: String?
        get() = claim("operator")

    val type: String
        get() = claim("type") ?: "MOBILE"

    val name: String?
        get() = claim("name")

    val avatarUrl: String?
        get() = claim("picture")

    /**
     * Expiry in epoch seconds, or null when the token has no exp claim.
     */
    val expiresAt: Long?
        get() = payload?.optLong("exp", 0L)?.takeIf { it > 0L }

    val isFixedType: Boolean
        get() = type.equals("FIXED", ignoreCase = true)

    val isEmailType: Boolean
        get() = type.equals("EMAIL", ignoreCase = true)

    val isVirtualType: Boolean
        get() = type.equals("VIRTUAL", ignoreCase = true)

    private fun claim(key: String): String? =
        payload?.takeIf { it.has(key) && !it.isNull(key) }?.get(key)?.toString()

    override fun toString(): String = "SSOAccount(msisdn=${runCatching { msisdn }.getOrNull()})"
}

/**
 * The msisdn formatted with the mask for its country code, e.g. "79001234567" gives
 * "+7 900 123-45-67"; e-mail accounts and unknown codes are shown as they are.
 */
@Suppress("UNUSED_PARAMETER")
fun SSOAccount.formatMSISDN(context: Context): String {
    val value = runCatching { msisdn }.getOrDefault("")
    if (isEmailType || value.isEmpty() || !value.all { it.isDigit() }) return value
    val code = PhoneMasks.phoneMasks.keys
        .filter { it.isNotEmpty() && value.startsWith(it) }
        .maxByOrNull { it.length }
        ?: return value
    return PhoneMasks.applyMask(value, PhoneMasks.phoneMasks.getValue(code))
}
