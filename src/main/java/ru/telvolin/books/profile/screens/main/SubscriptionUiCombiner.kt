/*
 * Packs five separately produced values into one SubscriptionUiCombined in the same parameter
 * order. It is declared suspend but never suspends.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

internal suspend fun combineSubscriptionUi(
    sub: SubscriptionItem?,
    auth: Boolean,
    coins: CoinsState,
    schoolBanner: Boolean,
    subBanner: BannerState,
): SubscriptionUiCombined =
    SubscriptionUiCombined(
        sub,
        auth,
        coins,
        schoolBanner,
        subBanner
    )
