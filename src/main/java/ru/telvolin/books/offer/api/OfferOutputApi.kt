/*
 * Navigation actions that the offer feature asks the host to perform.
 */
package ru.telvolin.books.offer.api

interface OfferOutputApi {
    fun goToLogin()
    fun goToOfflineList()
    fun goToSubscriptionsOnBoardingFromClientOffer()
}
