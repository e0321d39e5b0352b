/*
 * Read side of dialog state as a state flow that always holds a value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface DialogStateObserveProvider {
    val dialogStateFlow: StateFlow<DialogState>
}
