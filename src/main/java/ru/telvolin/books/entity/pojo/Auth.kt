/*
 * Immutable login-session record; premium and the SSO fields may be null, so readers must handle
 * their absence.
 */
package ru.telvolin.books.entity.pojo

data class Auth(
    val msisdn: Long,
    val accessToken: String,
    val infoMessage: String,
    val id: String,
    val appsFlayerId: String,
    val isMtsClient: Boolean,
    val premium: Premium?,
    val operatorId: String,
    val numberType: String,
    val ssoToken: String?,
    val ssoExpiresAt: Long?,
    val idToken: String?,
    val isForeign: Boolean,
)
