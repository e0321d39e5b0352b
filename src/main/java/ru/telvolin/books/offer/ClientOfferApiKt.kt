/*
 * Builds a ClientOfferApi that holds the given offer state, always reports the onboarding banner
 * as SHOW, returns false from isKupalaSpecial and ignores the other calls.
 */
@file:JvmName("ClientOfferApiKt")

package ru.telvolin.books.offer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

fun stubClientOfferApi(clientOfferState: ClientOfferState): ClientOfferApi = object : ClientOfferApi {

	// Each call makes a new flow whose value never changes.
	override fun observeClientOfferState(): StateFlow<ClientOfferState> = MutableStateFlow(clientOfferState)

	override fun isSubscriptionsOnBoardingAvailable(): StateFlow<SubscriptionsOnBoardingBannerState> =
		MutableStateFlow(SubscriptionsOnBoardingBannerState.SHOW)

	override fun onBackClick() {}

	override fun onCloseFeedSubscriptionOnBoarding() {}

	override fun isKupalaSpecial(): Boolean = false

	override fun goToSubscriptionsOnboarding() {}

	override fun onReadOfflineClick() {}
}
