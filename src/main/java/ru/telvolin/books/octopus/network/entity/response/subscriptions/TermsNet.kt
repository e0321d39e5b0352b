/*
 * Describes one terms entry decoded from a subscriptions response with kotlinx.serialization; each
 * field defaults to null, so an absent key leaves it null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TermsNet(
    @SerialName("text")
    val text: String? = null,
    @SerialName("type")
    @Serializable(with = ContentSubscriptionsOptionTypeEnumNetSerializer::class)
    val type: ContentSubscriptionOptionTypeEnum? = null,
    @SerialName("iconsCount")
    val iconsCount: Int? = null,
)
