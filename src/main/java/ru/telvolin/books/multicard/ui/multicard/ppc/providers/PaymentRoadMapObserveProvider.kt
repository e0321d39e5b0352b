/*
 * Read contract exposing PaymentRoadMap values as a plain Flow, without saying whether the stream
 * is shared or stateful.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

interface PaymentRoadMapObserveProvider {
    val state: Flow<PaymentRoadMap>
}
