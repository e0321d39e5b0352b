/*
 * Unwraps successful request states into their item lists and passes them downstream.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState

/**
 * Подписка на изменение стрима MultiCardModel
 * */
internal class SuccessItemsCollector(
    private val collector: FlowCollector<List<MultiCardModel>>
) : FlowCollector<MultiCardRequestState<MultiCardFullModel>> {

    override suspend fun emit(value: MultiCardRequestState<MultiCardFullModel>) {
        // Casts unconditionally: any non-Success state throws ClassCastException, so the upstream
        // must carry only Success states.
        val state = value as MultiCardRequestState.Success<*>
        // A payload that is not a MultiCardFullModel throws here too.
        val fullModel = state.data as MultiCardFullModel

        collector.emit(fullModel.items)
    }
}
