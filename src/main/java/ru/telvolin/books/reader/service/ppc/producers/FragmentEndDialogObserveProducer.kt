/*
 * Read side of the fragment end dialog state as a state flow.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface FragmentEndDialogObserveProducer {
    val state: StateFlow<FragmentEndDialogUIState>
}
