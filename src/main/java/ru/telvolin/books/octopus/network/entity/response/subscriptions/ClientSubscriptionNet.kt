/*
 * Describes one client subscription as decoded from JSON by kotlinx.serialization, with nested
 * billing type, status and style options decoded into their own serializable types. Each moment is
 * carried twice, as a raw date-time string and as a Long timestamp, and neither form is parsed or
 * checked against the other here.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.subscriptions.styles.StyleOptionsClientSubscriptionNet

/**
 * Every property has a null default, so a JSON object with any of these keys absent still decodes,
 * leaving those properties null. Each SerialName key matches its property name, so renaming a
 * property leaves the wire format unchanged.
 */
@Serializable
data class ClientSubscriptionNet(
    @SerialName("activeBeforeDateTimeUtc") val activeBeforeDateTimeUtc: String? = null,
    @SerialName("activeBeforeTimestamp") val activeBeforeTimestamp: Long? = null,
    @SerialName("billingType") val billingType: BillingTypeNet? = null,
    @SerialName("cancelledDateTimeUtc") val cancelledDateTimeUtc: String? = null,
    @SerialName("cancelledTimestamp") val cancelledTimestamp: Long? = null,
    @SerialName("createdDateTimeUtc") val createdDateTimeUtc: String? = null,
    @SerialName("createdTimestamp") val createdTimestamp: Long? = null,
    @SerialName("status") val status: StatusNet? = null,
    @SerialName("subscriptionId") val subscriptionId: Int? = null,
    @SerialName("id") val id: Int? = null,
    @SerialName("trialEndDateTimeUtc") val trialEndDateTimeUtc: String? = null,
    @SerialName("trialEndTimestamp") val trialEndTimestamp: Long? = null,
    @SerialName("trialStartDateTimeUtc") val trialStartDateTimeUtc: String? = null,
    @SerialName("trialStartTimestamp") val trialStartTimestamp: Long? = null,
    @SerialName("showModalCardDateTime") val showModalCardDateTime: String? = null,
    @SerialName("showModalCardTimestamp") val showModalCardTimestamp: Long? = null,
    @SerialName("styleOptions") val styleOptions: StyleOptionsClientSubscriptionNet? = null,
)
