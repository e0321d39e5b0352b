/*
 * Gathers the read-button state, the latest payment-roadmap event and the offer state into one
 * ReadButtonsAccessInformation, and emits each combination to the access event provider. All three
 * sources are merged with combine, so a change in any one of them produces a new snapshot that
 * carries the latest values of the other two.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsAccessInformation
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsObserveProvider

@StabilityInferred(parameters = 0)
class CheckReadButtonAccessController(
    private val readButtonsObserveProvider: ReadButtonsObserveProvider,
    private val offerStateObserveProvider: OfferStateObserveProvider,
    private val paymentRoadMapObserveProvider: PaymentRoadMapObserveProvider,
    private val checkReadButtonAccessEventProvider: CheckReadButtonAccessEventProvider,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    /**
     * Suspends for as long as the repeatOnLifecycle call runs. The collection lives inside the
     * block handed to that provider, so when it starts and stops is up to the provider.
     */
    override suspend fun create() {
        repeatOnLifecycleProvider.repeatOnLifecycle {
            // combine emits nothing until every source has produced a value. Through
            // transformLatest, a new roadmap state cancels the collection of the previous
            // roadmap's observeEvents, so only events from the current roadmap arrive.
            combine(
                readButtonsObserveProvider.state,
                paymentRoadMapObserveProvider.state.transformLatest { emitAll(it.payRoadmap.observeEvents()) },
                offerStateObserveProvider.state
            ) { readButtons, paymentRoadMapEvent, offerState ->
                ReadButtonsAccessInformation(readButtons, offerState, paymentRoadMapEvent)
            }.collect { checkReadButtonAccessEventProvider.emit(it) }
        }
    }
}
