/*
 * Read contract exposing the current availability flag as a StateFlow, paired with the event
 * interface.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface NextDialogAvailableObserveProvider {
    val state: StateFlow<Boolean>
}
