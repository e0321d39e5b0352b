/*
 * Backs both onboarding banner interfaces with one MutableStateFlow, so a value emitted through
 * the event interface is the value that observers of state receive.
 */
package ru.telvolin.books.offer.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

class SubscriptionOnBoardingDialogProducer :
    SubscriptionOnBoardingDialogObserveProducer,
    SubscriptionOnBoardingDialogEventProducer {

    /**
     * Starts at HIDE until some caller emits another value.
     */
    private val privateState = MutableStateFlow(SubscriptionsOnBoardingBannerState.HIDE)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: SubscriptionsOnBoardingBannerState) {
        // Emitting the current value again causes no new emission, because StateFlow skips equal
        // values.
        privateState.emit(state)
    }
}
