/*
 * Holds the latest actions state in one state flow. Writers call emit and readers observe the
 * read-only view. A new collector first gets Placeholder or the last emitted value.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState

class ActionsProducer : ActionsObserveProducer, ActionsEventProducer {

    private val privateBaseActionsState =
        MutableStateFlow<BaseActionsDataState>(BaseActionsDataState.Placeholder)
    override val actionsState = privateBaseActionsState.asStateFlow()

    override suspend fun emit(actions: BaseActionsDataState) {
        privateBaseActionsState.emit(actions)
    }

}
