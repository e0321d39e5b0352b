/*
 * Immutable sign-in result: phone number, access token, operator and client flags, optional
 * premium details, and optional SSO and ID tokens.
 */
package ru.telvolin.books.octopus.storage.entity.auth

data class AuthEntity(
    val msisdn: Long,
    val accessToken: String,
    val infoMessage: String,
    val id: String,
    val appsFlayerId: String,
    val isMtsClient: Boolean,
    val premium: PremiumEntity?,
    val operatorId: String,
    val numberType: String,
    val ssoToken: String?,
    val ssoExpiresAt: Long?,
    val idToken: String?,
    val isForeign: Boolean,
)
