/*
 * Banner with title, description and button text, tagged as a Trial or Regular type.
 */
package ru.telvolin.books.entity.pojo.subscriptions

data class SubscriptionBanner(
    val title: String,
    val description: String,
    val buttonText: String,
    val type: SubscriptionBannerType
)
