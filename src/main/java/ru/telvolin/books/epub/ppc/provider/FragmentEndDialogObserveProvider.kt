/*
 * Read side that exposes the current FragmentEndState to observers as a StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface FragmentEndDialogObserveProvider {

    val fragmentEndDialog: StateFlow<FragmentEndState>
}
