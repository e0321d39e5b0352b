/*
 * Declares the contract for the client offer screen: two state flows to observe, one boolean check
 * and four calls that return nothing.
 */
package ru.telvolin.books.offer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

interface ClientOfferApi {
	fun observeClientOfferState(): StateFlow<ClientOfferState>

	fun isSubscriptionsOnBoardingAvailable(): StateFlow<SubscriptionsOnBoardingBannerState>

	fun onBackClick()

	fun onCloseFeedSubscriptionOnBoarding()

	fun isKupalaSpecial(): Boolean

	fun goToSubscriptionsOnboarding()

	fun onReadOfflineClick()
}
