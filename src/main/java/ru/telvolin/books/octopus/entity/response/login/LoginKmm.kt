/*
 * Carries a login response: phone number, access token, optional SSO token and expiry, premium
 * details, and flags such as foreign ownership.
 */
package ru.telvolin.books.octopus.entity.response.login

class LoginKmm(
    val msisdn: Long,
    val accessToken: String,
    val infoMessage: String,
    val id: String,
    val appsFlayerId: String,
    val isMtsClient: Boolean,
    val isPremium: Boolean,
    val premium: PremiumKmm?,
    val operatorId: String,
    val numberType: String?,
    val ssoToken: String?,
    val ssoExpiresAt: Long?,
    val idToken: String?,
    val isForeigner: Boolean,
)
