/*
 * Holds a set of optional link and URL strings as a kotlinx.serialization data model.
 */
package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinksSettingsNet(
    val privacyPolicy: String? = null,
    val userAgreement: String? = null,
    val faq: String? = null,
    val supportEmail: String? = null,
    val urlToShare: String? = null,
    val urlToShareContent: String? = null,
    val urlToShareCollection: String? = null,
    val urlToShareAuthor: String? = null,
    val urlToSharePublisher: String? = null,
    val urlToShareDivination: String? = null,
    val urlToShareSchoolBook: String? = null,
    val urlToShareApp: String? = null,
    val urlToReader: String? = null,
    val becomeMtsSubscriber: String? = null,
    val googlePlay: String? = null,
    val appleStore: String? = null,
    val urlJuniorBanner: String? = null,
    @SerialName("coinsAgreement") val urlCoinsAgreement: String? = null,
    @SerialName("openSourceAgreement") val urlOpenSourceAgreement: String? = null,
    val subscriptionMigrationAgreement: String? = null,
    val lkAgreement: String? = null,
    val businessConductAgreement: String? = null,
    val recommendationTechnologies: String? = null,
    val promoCodeUrl: String? = null,
    val cookieAgreement: String? = null,
    val subscriptionsUrl: String? = null,
    val profileUrl: String? = null,
)
