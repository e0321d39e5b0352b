/*
 * Read contract exposing the current OfferState as a StateFlow, so a new collector receives the
 * latest value first.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.multicard.ui.multicard.payment.OfferState

interface OfferStateObserveProvider {
    val state: StateFlow<OfferState>
}
