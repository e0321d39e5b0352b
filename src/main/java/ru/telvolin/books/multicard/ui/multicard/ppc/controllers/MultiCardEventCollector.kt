/*
 * Acts as a flow collector that hands each collected request state straight to the controller's
 * multiCardEventProvider, keeping the order in which the upstream flow emits them.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState

internal class MultiCardEventCollector(private val controller: MultiCardController) :
    FlowCollector<MultiCardRequestState<MultiCardFullModel>> {

    override suspend fun emit(value: MultiCardRequestState<MultiCardFullModel>) {
        controller.multiCardEventProvider.emit(value)
    }
}
