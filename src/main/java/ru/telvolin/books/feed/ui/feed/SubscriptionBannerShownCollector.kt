/*
 * Sends an onboarding subscription banner shown analytics event for each banner value collected.
 * The value's contents are ignored; only its arrival matters.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.feed.entity.MainBannerData

internal class SubscriptionBannerShownCollector(
    private val viewModel: FeedViewModel,
) : FlowCollector<MainBannerData.OnboardingSubscriptionAvailability> {
    override suspend fun emit(value: MainBannerData.OnboardingSubscriptionAvailability) {
        viewModel.analyticsApi.subscriptionOnBoardingBannerShowed()
    }
}
