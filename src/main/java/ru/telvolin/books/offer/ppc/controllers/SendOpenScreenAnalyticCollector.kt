/*
 * Reports each received OpenScreenAnalyticData as a client-offer show event via the controller's
 * analytics API, taking content and place from its screen params.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

internal class SendOpenScreenAnalyticCollector(
    private val controller: ClientOfferStateController,
) : FlowCollector<OpenScreenAnalyticData> {

    override suspend fun emit(value: OpenScreenAnalyticData) {
        controller.offerAnalyticsApi.onClientOfferShowed(
            content = value.params.content,
            offersList = value.offers,
            offerPlace = value.params.offerPlace
        )
    }
}
