/*
 * Wraps the opening source in a Serializable object so it can be passed between screens.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 1)
class SubscriptionOnBoardingParams(
    val openedFrom: SubscriptionOnBoardingOpenedFrom
) : Serializable
