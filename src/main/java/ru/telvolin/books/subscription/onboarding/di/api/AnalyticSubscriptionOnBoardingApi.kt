/*
 * Analytics callbacks for the onboarding screen, reported with the place it was opened from and
 * which of the screens is involved.
 */
package ru.telvolin.books.subscription.onboarding.di.api

import androidx.annotation.IntRange
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingOpenedFrom

/**
 * Each method takes a number that IntRange limits to 1 through 4.
 */
interface AnalyticSubscriptionOnBoardingApi {
    /**
     * IntRange is only a lint check and is not enforced at runtime.
     */
    fun onButtonClick(
        place: SubscriptionOnBoardingOpenedFrom,
        @IntRange(from = 1L, to = 4L)
        realsNumber: Int
    )

    fun onRealsShowed(
        place: SubscriptionOnBoardingOpenedFrom,
        @IntRange(from = 1L, to = 4L)
        realsNumber: Int
    )
}
