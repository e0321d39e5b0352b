/*
 * Keeps the actions sheet state in one MutableStateFlow and implements both the read and write
 * interfaces, so writers calling emit and readers collecting state share that single value.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ActionsBottomSheetProvider :
    ActionsBottomSheetObserveProvider,
    ActionsBottomSheetEventProvider {

    /**
     * Starts at Initial, so collectors see Initial until the first emit.
     */
    private val privateState = MutableStateFlow<ActionsBottomSheetState>(ActionsBottomSheetState.Initial)

    override val state: StateFlow<ActionsBottomSheetState> = privateState.asStateFlow()

    /**
     * A value equal to the current one is not passed on to collectors again.
     */
    override suspend fun emit(state: ActionsBottomSheetState) = privateState.emit(state)
}
