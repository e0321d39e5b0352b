/*
 * Reloads controller data on each access-change emission, re-reading the init-content state first.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import ru.telvolin.books.core.manager.AccessChangesType

private class AccessChangesReloader<T>(
    private val controller: MultiCardController
) : FlowCollector<AccessChangesType> {

    override suspend fun emit(value: AccessChangesType) {
        // The change value is ignored; first() suspends until the state flow yields one value.
        val initState = controller
            .initContentObserveProvider
            .state
            .first()
        controller.loadData(initState)
    }
}
