/*
 * Holds the isInitial flag in a MutableStateFlow that starts true, so it reads true until
 * setIsInitial(false) is called.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PrepareDataInitialStateProvider : PrepareDataInitialStateEventProvider, PrepareDataInitialStateObserveProvider {
    private val isInitialMutableState = MutableStateFlow(true)
    override val isInitialState = isInitialMutableState.asStateFlow()

    override fun setIsInitial(state: Boolean) {
        // A plain assignment, so callers need no coroutine. Setting the value already held
        // notifies nobody.
        isInitialMutableState.value = state
    }
}
