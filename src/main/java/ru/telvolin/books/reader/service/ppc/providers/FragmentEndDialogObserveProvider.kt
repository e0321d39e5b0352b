/*
 * Read side that holds the current fragment-end dialog state.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface FragmentEndDialogObserveProvider {
    val fragmentEndDialog: StateFlow<FragmentEndState>
}
