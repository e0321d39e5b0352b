/*
 * Describes one subscription as it arrives in a network response, decoded with
 * kotlinx.serialization. Nested types carry billing, catalogs, terms, prices, trial days and style
 * options. The theme is decoded by a custom serializer.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.subscriptions.styles.StyleOptionsSubscriptionNet

/**
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes,
 * and callers must null-check each field. The SerialName values fix the JSON keys, so renaming a
 * Kotlin property leaves the wire format unchanged.
 */
@Serializable
data class SubscriptionNet(
    @SerialName("billingPeriod")
    val billingPeriod: BillingPeriodNet? = null,
    @SerialName("billingTypes")
    val billingTypes: List<BillingTypeNet>? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("catalogs")
    val catalogs: List<CatalogNet>? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("terms")
    val terms: List<TermsNet>? = null,
    @SerialName("price")
    val price: PriceNet? = null,
    @SerialName("oldPrice")
    val oldPrice: PriceNet? = null,
    @SerialName("shortDescription")
    val shortDescription: String? = null,
    @SerialName("theme")
    @Serializable(with = SubscriptionsThemeNetSerializer::class)
    val theme: SubscriptionsThemeNet? = null,
    @SerialName("trialDays")
    val trialDays: TrialDaysNet? = null,
    @SerialName("availableCoins")
    val availableCoins: Int? = null,
    @SerialName("isArchive")
    val isArchive: Boolean? = null,
    @SerialName("clientOfferTitle")
    val clientOfferTitle: String? = null,
    @SerialName("restriction")
    val restriction: String? = null,
    @SerialName("styleOptions")
    val styleOptions: StyleOptionsSubscriptionNet? = null,
    @SerialName("isPremium")
    val isPremium: Boolean? = null
)
