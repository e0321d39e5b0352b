/*
 * Derives the banner flow from the offer UI state. Loaded offer data switches observation to the
 * dialog's SHOW states, and the first of these is forwarded.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

internal class OnBoardUiStateTransform(
    private val controller: PaymentController
) {
    // Waits for the first loaded offer state, then relays the banner states from it.
    suspend operator fun invoke(
        collector: FlowCollector<SubscriptionsOnBoardingBannerState>,
        value: Boolean
    ) {
        // take(1) sits after transformLatest, so it limits output to the first SHOW, not the first
        // offer state. A new Data value arriving before any SHOW restarts the dialog observation.
        val flow = controller.offerUiStateObserveProvider.state
            .let(::ClientOfferDataFlow)
            .transformLatest<Any?, SubscriptionsOnBoardingBannerState> { data ->
                OnBoardDialogTransform(controller)(this, data)
            }
            .take(1)
        // emitAll suspends until that single SHOW is relayed or the source completes. This keeps
        // the enclosing auth transform busy until then.
        collector.emitAll(flow)
    }
}
