/*
 * Everything the onboarding module needs from the host app, bundled so the Dagger component can
 * take it as a single dependency.
 */
package ru.telvolin.books.subscription.onboarding.di.api

import ru.telvolin.books.compose.clew.ComposeClew

interface SubscriptionOnBoardingDependencies {
    val outputSubscriptionsOnBoardingApi: OutputSubscriptionsOnBoardingApi
    val inputSubscriptionsOnBoardingApi: InputSubscriptionsOnBoardingApi
    val analyticSubscriptionOnBoardingApi: AnalyticSubscriptionOnBoardingApi
    val composeClew: ComposeClew
}
