/*
 * Holds the latest BaseActionsDataState in a MutableStateFlow that writers replace through emit;
 * only the write interface is implemented here.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState

internal class BaseActionsProvider :
    BaseActionsEventProvider {

    /**
     * Placeholder is the value held until the first emit.
     */
    private val privateState = MutableStateFlow<BaseActionsDataState>(BaseActionsDataState.Placeholder)

    private val state: StateFlow<BaseActionsDataState> = privateState.asStateFlow()

    override suspend fun emit(state: BaseActionsDataState) = privateState.emit(state)
}
