package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

internal class SendOpenScreenAnalyticCollector(
    private val controller: ClientOfferStateController,
) : FlowCollector<SendOpenScreenAnalyticData> {

    /**
     * Each emitted value sends one show event, so repeated emissions report the screen repeatedly.
     */
    override suspend fun emit(value: SendOpenScreenAnalyticData) {
        controller.offerAnalyticsApi.onClientOfferShowed(
            content = value.params.content,
            offers = value.offers,
            offerPlace = value.params.offerPlace
        )
    }
}
