/*
 * Read side of the actions sheet state, as a StateFlow that always holds a value.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface ActionsBottomSheetObserveProvider {

    val state: StateFlow<ActionsBottomSheetState>
}
