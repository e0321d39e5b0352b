/*
 * Turns a boolean visibility signal into banner states pushed into the view model's shared banner
 * flow.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.feed.entity.MainBannerData

internal class BannerVisibilityCollector(
    private val viewModel: FeedViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True shows the onboarding subscription banner; false emits Hide instead.
        if (value) {
            viewModel.bannerInfo.emit(MainBannerData.OnboardingSubscriptionAvailability)
        } else {
            viewModel.bannerInfo.emit(MainBannerData.Hide)
        }
    }
}
