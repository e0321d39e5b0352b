/*
 * Write-only side of the selected subscription description text, set as UiText through suspending
 * emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.ui.compose.utils.UiText

internal interface SelectedSubscriptionDescriptionsEventProducer {

    suspend fun emit(state: UiText)
}
