/*
 * Feeds the subscription onboarding dialog's event producer from two sources at once. create()
 * launches one coroutine that relays the observe provider's state unchanged. A second coroutine
 * maps the input API's boolean flag to SHOW or HIDE. Both write to the same producer, so their
 * emissions may interleave in any order.
 */
package ru.telvolin.books.offer.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.launch
import ru.telvolin.books.offer.OfferCoroutineScope
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState
import ru.telvolin.books.offer.api.OfferInputApi
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogEventProducer
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogObserveProvider

@StabilityInferred(parameters = 0)
internal class SubscriptionOnBoardingDialogController(
    private val scope: OfferCoroutineScope,
    private val subscriptionOnBoardingDialogProvider: SubscriptionOnBoardingDialogObserveProvider,
    private val subscriptionOnBoardingDialogEventProducer: SubscriptionOnBoardingDialogEventProducer,
    private val offerInputApi: OfferInputApi,
) : Controller {
    override fun create() {
        scope.launch {
            // Every value from the provider's state is relayed as-is, with no filtering or
            // mapping.
            subscriptionOnBoardingDialogProvider.state.collect {
                subscriptionOnBoardingDialogEventProducer.emit(it)
            }
        }
        scope.launch {
            // Each boolean becomes a banner state: true emits SHOW and false emits HIDE. For
            // example, the sequence false, true produces HIDE then SHOW. Repeated values are
            // emitted again each time.
            offerInputApi.observeIsNeedClientOfferSubscriptionOnBoarding().collect { isNeedShow ->
                if (isNeedShow) {
                    subscriptionOnBoardingDialogEventProducer.emit(
                        SubscriptionsOnBoardingBannerState.SHOW,
                    )
                } else {
                    subscriptionOnBoardingDialogEventProducer.emit(SubscriptionsOnBoardingBannerState.HIDE)
                }
            }
        }
    }
}
