/*
 * Adapts a flow of MultiCardRequestState into a flow of MultiCardModel lists by wrapping upstream
 * in SuccessStateFlow and handing each value to SuccessItemsCollector.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState

class ModelListFlow(
    private val upstream: Flow<MultiCardRequestState<MultiCardFullModel>>,
) : Flow<List<MultiCardModel>> {

    /**
     * Nothing runs until collect; each collector gets its own wrapper chain and its own upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<List<MultiCardModel>>) {
        SuccessStateFlow(upstream).collect(SuccessItemsCollector(collector))
    }
}
