/*
 * Read side of the dialog state as a StateFlow of DialogStateData.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface DialogStateObserveProducer {

    val state: StateFlow<DialogStateData>
}
