/*
 * Read-only side of the offer text, given as a StateFlow with the latest UiText.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.ui.compose.utils.UiText

internal interface OffertStateObserveProducer {

    val state: StateFlow<UiText>
}
