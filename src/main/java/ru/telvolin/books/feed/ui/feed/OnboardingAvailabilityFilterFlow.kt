/*
 * A hand-written filter flow: collecting it collects the source through
 * OnboardingAvailabilityFilterCollector, so only onboarding subscription banners reach the caller.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.feed.entity.MainBannerData

private class OnboardingAvailabilityFilterFlow(
    private val source: Flow<MainBannerData>,
) : Flow<MainBannerData> {
    override suspend fun collect(collector: FlowCollector<MainBannerData>) {
        source.collect(OnboardingAvailabilityFilterCollector(collector))
    }
}
