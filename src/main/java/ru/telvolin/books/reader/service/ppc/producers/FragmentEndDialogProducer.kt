/*
 * Backs both fragment end dialog interfaces with one state flow that starts at Hidden. FragmentEnd
 * is a plain class compared by identity, so each new instance reaches collectors even when it
 * carries equal data.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FragmentEndDialogProducer : FragmentEndDialogEventProducer, FragmentEndDialogObserveProducer {

    private val privateState = MutableStateFlow<FragmentEndDialogUIState>(FragmentEndDialogUIState.Hidden)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: FragmentEndDialogUIState) {
        privateState.emit(state)
    }

}
