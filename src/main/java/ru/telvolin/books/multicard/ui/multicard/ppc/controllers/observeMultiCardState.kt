/*
 * Drives the controller from the observe provider's state, which is filtered, mapped to model
 * lists and deduplicated with ModelListEquality before ControllerStateCollector receives results.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState

internal suspend fun MultiCardController.observeMultiCardState() {
    ModelListFlow(multiCardObserveProvider.state.filterValues<MultiCardRequestState<MultiCardFullModel>, MultiCardFullModel>())
        .distinctUntilChanged(ModelListEquality)
        .transformLatest(FlatMapLatestTransform(null, this))
        .collect(ControllerStateCollector(this))
}
