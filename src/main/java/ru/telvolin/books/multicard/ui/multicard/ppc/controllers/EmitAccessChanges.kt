/*
 * Merges every model's access-change flow and forwards all emissions to the collector.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import ru.telvolin.books.core.manager.AccessChangesType
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel

private suspend fun MultiCardController.emitAccessChanges(
    collector: FlowCollector<AccessChangesType>,
    model: List<MultiCardModel>
) {
    val onAccessChanges = model
        .map { multiCardModel ->
            inputMultiCardApi.observeAccessChanges(multiCardModel)
        }
        .merge()

    // Suspends until every merged flow completes; an empty model list completes immediately.
    collector.emitAll(onAccessChanges)
}
