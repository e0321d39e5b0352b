/*
 * Optional banner texts and type; any field missing from the payload decodes to null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
class SubscriptionsBannerNet(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val type: SubscriptionsBannerTypeEnumNet? = null,
)
