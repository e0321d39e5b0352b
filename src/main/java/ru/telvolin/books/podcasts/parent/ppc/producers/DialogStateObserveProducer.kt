/*
 * Read side of the dialog state, as a StateFlow.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.StateFlow

internal interface DialogStateObserveProducer {

    val state: StateFlow<DialogStateData>
}
