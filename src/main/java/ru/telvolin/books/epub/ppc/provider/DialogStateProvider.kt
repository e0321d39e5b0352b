/*
 * Keeps dialog state in one state flow that starts as Hidden.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DialogStateProvider :
    DialogStateEventProvider,
    DialogStateObserveProvider {

    private val flow: MutableStateFlow<DialogState> = MutableStateFlow(DialogState.Hidden)
    override val dialogStateFlow: StateFlow<DialogState> = flow.asStateFlow()

    /**
     * Sets the value directly, so no coroutine is needed, and a state equal to the current one
     * does not notify collectors.
     */
    override fun emit(dialogState: DialogState) {
        flow.value = dialogState
    }
}
