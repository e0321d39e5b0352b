/*
 * Read side of the multicard button state, which always holds a current MultiCardButtonState.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.content.ui.entity.MultiCardButtonState

interface MultiButtonAccessObserveProducer {

    val state: StateFlow<MultiCardButtonState>
}
