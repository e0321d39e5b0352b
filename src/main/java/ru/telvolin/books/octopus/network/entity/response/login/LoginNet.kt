/*
 * Holds the body of a login response as decoded by kotlinx.serialization, with @SerialName mapping
 * hyphenated and underscored JSON keys onto Kotlin properties.
 */
package ru.telvolin.books.octopus.network.entity.response.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LoginNet(
    val msisdn: Long? = null,
    @SerialName("access-token") val accessToken: String? = null,
    @SerialName("info-message") val infoMessage: String? = null,
    val id: String? = null,
    @SerialName("apps-flayer-id") val appsFlayerId: String? = null,
    @SerialName("is-mts-client") val isMtsClient: Boolean? = null,
    @SerialName("is-premium") val isPremium: Boolean? = null,
    val premium: PremiumNet? = null,
    @SerialName("operator-id") val operatorId: String? = null,
    @SerialName("number-type") val numberType: String? = null,
    @SerialName("sso-token") val ssoToken: String? = null,
    @SerialName("sso-expires-at") val ssoExpiresAt: Long? = null,
    @SerialName("id_token") val idToken: String? = null,
    val isForeigner: Boolean? = null
)
