/*
 * Keeps the cancel-dialog state in one MutableStateFlow and implements both the emit side and the
 * observe side, so writers and readers share that single value.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.payment.subscription.ui.widget.CancelDialogUiState

internal class CancelDialogStateProducer : CancelDialogStateEventProducer, CancelDialogStateObserveProducer {

    /**
     * Starts as Hidden, so a collector receives a value before anything is emitted.
     */
    private val privateState = MutableStateFlow<CancelDialogUiState>(CancelDialogUiState.Hidden)

    override val state: StateFlow<CancelDialogUiState>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: CancelDialogUiState) {
        // StateFlow drops a value equal to the current one, so emitting the same state twice
        // notifies collectors only once.
        privateState.emit(state)
    }
}
