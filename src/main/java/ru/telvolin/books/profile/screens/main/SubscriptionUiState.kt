/*
 * Flattens a SubscriptionUiCombined and a ButtonPair into one UI state with renamed fields. Each
 * value is captured once, at construction.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubscriptionUiState(
    combined: SubscriptionUiCombined,
    buttons: ButtonPair,
) {

    val subscriptions: SubscriptionItem? = combined.sub
    val isUserLogin: Boolean = combined.auth
    val coinsState: CoinsState = combined.coins
    val isSchoolBannerEnabled: Boolean = combined.schoolBanner
    /**
     * The buttons are read by name from ButtonPair, so combineButtonPair's positional argument
     * order decides which state each field gets.
     */
    val resumeButtonState: ButtonUiState = buttons.resumeButton
    val repeatButtonState: ButtonUiState = buttons.repeatButton
    val subscriptionBanner: BannerState = combined.subBanner

}
