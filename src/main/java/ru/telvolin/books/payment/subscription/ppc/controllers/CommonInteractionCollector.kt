/*
 * Routes each common interaction event to a controller call: Repeat and Reload both reload data,
 * while GoOffline, GoBack and Refresh go to their own handlers.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteraction

internal class CommonInteractionCollector(
    private val controller: SubscriptionsController
) : FlowCollector<CommonInteraction> {
    override suspend fun emit(value: CommonInteraction) {
        // Any other interaction value falls to the else branch and does nothing.
        when (value) {
            CommonInteraction.Repeat, CommonInteraction.Reload -> controller.loadData()
            CommonInteraction.GoOffline -> controller.onReadOfflineClick()
            CommonInteraction.GoBack -> controller.onBackPressed()
            CommonInteraction.Refresh -> controller.onRefresh()
            else -> Unit
        }
    }
}
