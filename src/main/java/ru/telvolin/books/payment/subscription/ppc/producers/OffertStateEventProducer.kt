/*
 * Write-only side of the offer text, which sets a UiText through suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.ui.compose.utils.UiText

internal interface OffertStateEventProducer {

    suspend fun emit(state: UiText)
}
