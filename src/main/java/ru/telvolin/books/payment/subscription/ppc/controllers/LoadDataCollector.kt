/*
 * Turns every Unit it receives into a fresh data load on the controller, so the flow acts as a
 * reload trigger.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataCollector(
    private val controller: SubscriptionsController
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        controller.loadData()
    }
}
