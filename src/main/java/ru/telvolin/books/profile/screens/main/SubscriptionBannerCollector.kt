/*
 * Turns each SubscriptionBannerInput into a banner state and publishes it on the view model's
 * subscriptionBannerState. When a banner is needed, it emits Loading first, then requests the
 * banner from the profile API and emits Data on success or ErrorBanner on failure.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.response.Response

internal class SubscriptionBannerCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<SubscriptionBannerInput> {
    override suspend fun emit(value: SubscriptionBannerInput) {
        // Logged-in users with a subscription or a school banner get no subscription banner
        val state = when {
            // A logged-out user always reaches the request, even when the subscription or school
            // flag is set.
            value.auth && (value.sub != null || value.school) -> BannerState.NoBanner
            else -> {
                // Loading is emitted before the suspending request so observers see progress; the
                // NoBanner branch emits only once.
                viewModel.subscriptionBannerState.emit(BannerState.Loading)
                when (val response = viewModel.inputProfileApi.getSubscriptionBanner()) {
                    is Response.Error -> BannerState.ErrorBanner
                    is Response.Success -> BannerState.Data(response.data.data)
                }
            }
        }
        viewModel.subscriptionBannerState.emit(state)
    }
}
