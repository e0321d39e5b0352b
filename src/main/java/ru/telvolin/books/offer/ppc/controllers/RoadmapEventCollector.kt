/*
 * Turns client-offer roadmap events into offer UI updates: Loading sets the loading flag, Init and
 * Success clear it, and Success also calls back(true) on the controller's clew.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

internal class RoadmapEventCollector(
    private val controller: PaymentController
) : FlowCollector<ClientOfferRoadMapEvent> {

    override suspend fun emit(value: ClientOfferRoadMapEvent) {
        // Read once per event; any state other than Data becomes null, which makes the flag
        // updates below no-ops.
        val data = controller.offerUiStateObserveProvider.state.value as? ClientOfferState.Data

        when (value) {
            ClientOfferRoadMapEvent.Init -> {
                if (data != null) controller.offerUiStateEventProvider.emit(data.copy(isLoading = false))
            }
            ClientOfferRoadMapEvent.Loading -> {
                if (data != null) controller.offerUiStateEventProvider.emit(data.copy(isLoading = true))
            }
            ClientOfferRoadMapEvent.Success -> {
                if (data != null) controller.offerUiStateEventProvider.emit(data.copy(isLoading = false))
                // Navigates back even when there is no offer data
                controller.clew.back(true)
            }

            // Purchase-flow start and any other event change nothing.
            ClientOfferRoadMapEvent.StartPurchaseFlow -> {}
            else -> {}
        }
    }
}
