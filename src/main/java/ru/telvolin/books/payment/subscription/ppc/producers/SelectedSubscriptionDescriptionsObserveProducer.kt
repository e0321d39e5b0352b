/*
 * Read-only side of the selected subscription description text, given as a StateFlow with the
 * latest UiText.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.ui.compose.utils.UiText

internal interface SelectedSubscriptionDescriptionsObserveProducer {

    val state: StateFlow<UiText>
}
