/*
 * Bundles the subscription, login, coins and both banner inputs into one value that
 * SubscriptionUiState reads.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubscriptionUiCombined(
    val sub: SubscriptionItem?,
    val auth: Boolean,
    val coins: CoinsState,
    val schoolBanner: Boolean,
    val subBanner: BannerState,
)
