/*
 * Builds the onboarding screen's dependencies from the application context, failing fast when the
 * application does not implement the provider interface.
 */
package ru.telvolin.books.subscription.onboarding.di

import android.content.Context
import ru.telvolin.books.subscription.onboarding.di.api.SubscriptionOnBoardingDependencies

/**
 * Any Context may be used, since the lookup always goes through its applicationContext.
 */
internal fun Context.getDependencies(): SubscriptionOnBoardingDependencies {
    // check throws IllegalStateException with this message when the provider is missing; otherwise
    // run casts and returns the provider's dependencies.
    return check(applicationContext is SubscriptionOnBoardingDependenciesProvider) {
        "The application context you have passed does not implement DependenciesProvider"
    }.run {
        (applicationContext as SubscriptionOnBoardingDependenciesProvider).dependencies
    }
}
