/*
 * Wraps a collector and forwards only onboarding subscription availability values. Every other
 * value is dropped before it reaches the wrapped collector.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.feed.entity.MainBannerData

internal class OnboardingAvailabilityFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MainBannerData.OnboardingSubscriptionAvailability) {
            collector.emit(value)
        }
    }
}
