/*
 * Keeps the wish login dialog state, which starts hidden; emit sets it synchronously, and
 * observers see only the latest value.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

class WishLoginDialogProducer : WishLoginDialogEventProducer, WishLoginDialogObserveProducer {

    private val privateState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    override val state = privateState.asStateFlow()

    /**
     * Setting the same state twice notifies observers only once, because a state flow skips equal
     * values.
     */
    override fun emit(state: LoginDialogState) {
        privateState.value = state
    }
}
