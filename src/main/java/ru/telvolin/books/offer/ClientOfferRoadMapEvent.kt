/*
 * Defines the four fixed events of the client offer road map.
 */
package ru.telvolin.books.offer

sealed class ClientOfferRoadMapEvent {
	object Init: ClientOfferRoadMapEvent()
	object Loading: ClientOfferRoadMapEvent()
	object Success: ClientOfferRoadMapEvent()
	object StartPurchaseFlow: ClientOfferRoadMapEvent()
}
