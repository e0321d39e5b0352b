/*
 * Read side of the dialog state as a StateFlow.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface DialogStateObserveProducer {
    val state: StateFlow<DialogStateData>
}
