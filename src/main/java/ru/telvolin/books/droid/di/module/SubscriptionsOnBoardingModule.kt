/*
 * Connects the subscription onboarding feature to the app through three adapters. The output one
 * opens the subscription screen through clew navigation. The input one records in user settings
 * that feed onboarding is no longer needed once it finishes. The analytics one forwards
 * reals-shown and button-click events. That adapter converts the feature's opened-from place into
 * the analytics place enum through a private mapping, so the feature's interfaces carry no
 * analytics types.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionsOnBoardingAnalyticPlace
import ru.telvolin.books.payment.subscription.SubscriptionScreen
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.subscription.onboarding.SubscriptionOnBoardingOpenedFrom
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi
import ru.telvolin.books.subscription.onboarding.di.api.InputSubscriptionsOnBoardingApi
import ru.telvolin.books.subscription.onboarding.di.api.OutputSubscriptionsOnBoardingApi

class SubscriptionsOnBoardingModule {

    fun provideOutputSubscriptionsOnBoardingApi(clew: ComposeClew): OutputSubscriptionsOnBoardingApi {
        return object : OutputSubscriptionsOnBoardingApi {
            override fun goToSubscriptions() {
                clew.forward(SubscriptionScreen())
            }
        }
    }

    fun provideInputSubscriptionsOnBoardingApi(
        appUserSettings: AppUserSettings,
    ): InputSubscriptionsOnBoardingApi {
        return object : InputSubscriptionsOnBoardingApi {
            override suspend fun onOnBoardingFinished() {
                // Clears the feed onboarding flag in user settings; nothing in this module sets it
                // back to true.
                appUserSettings.setIsNeedFeedSubscriptionOnBoarding(false)
            }
        }
    }

    fun provideAnalyticSubscriptionsOnBoardingApi(
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
    ): AnalyticSubscriptionOnBoardingApi {
        return object : AnalyticSubscriptionOnBoardingApi {
            override fun onRealsShowed(place: SubscriptionOnBoardingOpenedFrom, realsNumber: Int) {
                // The argument order differs from the interface method: the analytics call takes
                // the reals count first, then the mapped place.
                subscriptionAnalyticEvents.onRealsShowed(realsNumber, place.toAnalyticType())
            }

            override fun onButtonClick(place: SubscriptionOnBoardingOpenedFrom, realsNumber: Int) {
                subscriptionAnalyticEvents.onSubscriptionOnBoardingButtonClick(
                    realsNumber = realsNumber,
                    place = place.toAnalyticType(),
                )
            }
        }
    }

    private fun SubscriptionOnBoardingOpenedFrom.toAnalyticType(): SubscriptionsOnBoardingAnalyticPlace {
        // The when has no else branch, so adding an opened-from value breaks compilation until it
        // gets an analytics counterpart. Each value maps to the analytics entry of the same name,
        // for example ClientOffer to ClientOffer.
        return when (this) {
            SubscriptionOnBoardingOpenedFrom.Feed -> SubscriptionsOnBoardingAnalyticPlace.Feed
            SubscriptionOnBoardingOpenedFrom.ClientOffer -> SubscriptionsOnBoardingAnalyticPlace.ClientOffer
            SubscriptionOnBoardingOpenedFrom.SubscriptionManagement -> SubscriptionsOnBoardingAnalyticPlace.SubscriptionManagement
        }
    }
}
