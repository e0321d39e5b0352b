/*
 * Holds the claims returned by token validation, each mapped from its JSON key by SerializedName.
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep those defaults: null, or an empty list for scopeList.
 */
package ru.telvolin.idtokensdk.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * authTime, exp and iat parse as Long, so a JSON number too large for Long fails parsing and
 * surfaces as a failed Result from validateToken.
 */
data class TokenResponseApi(
    @SerializedName("sub") val sub: String? = null, @SerializedName("country") val country: String? = null,
    @SerializedName("iss") val iss: String? = null, @SerializedName("tokenName") val tokenName: String? = null,
    @SerializedName("description") val description: String? = null, @SerializedName("type") val type: String? = null,
    @SerializedName("premium") val premium: String? = null, @SerializedName("azp") val azp: String? = null,
    @SerializedName("auth_time") val authTime: Long? = null, @SerializedName("exp") val exp: Long? = null,
    @SerializedName("iat") val iat: Long? = null, @SerializedName("email") val email: String? = null,
    @SerializedName("person_id") val personId: String? = null, @SerializedName("picture") val picture: String? = null,
    @SerializedName("nonce") val nonce: String? = null, @SerializedName("aud") val aud: String? = null,
    @SerializedName("phone") val phone: String? = null, @SerializedName("realm") val realm: String? = null,
    @SerializedName("tokenType") val tokenType: String? = null,
    @SerializedName("scope_list") val scopeList: List<String>? = emptyList()
)
