/*
 * Keeps the subscriptions onboarding banner state in one MutableStateFlow, which is written
 * through the action interface and read through the observe interface.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

internal class SubscriptionOnBoardingDialogProvider :
    SubscriptionOnBoardingDialogObserveProvider,SubscriptionOnBoardingDialogActionProvider {
    /**
     * Starts at HIDE. The flow's type is inferred from this initial value.
     */
    private val privateState = MutableStateFlow(SubscriptionsOnBoardingBannerState.HIDE)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: SubscriptionsOnBoardingBannerState) {
        privateState.emit(state)
    }
}
