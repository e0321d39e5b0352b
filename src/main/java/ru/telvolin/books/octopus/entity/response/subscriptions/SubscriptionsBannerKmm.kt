/*
 * Holds the title, description, button label and type for one subscriptions banner.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class SubscriptionsBannerKmm (val title: String, val description: String, val buttonText: String, val type: SubscriptionsBannerTypeEnumKmm)
