/*
 * Read side of the selected content id, shared among collectors.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.SharedFlow

interface SelectedContentIdObserveProvider {

    val state: SharedFlow<Int>
}
