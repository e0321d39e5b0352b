/*
 * The contract the Application must implement to supply the onboarding module's external
 * dependencies.
 */
package ru.telvolin.books.subscription.onboarding.di

import ru.telvolin.books.subscription.onboarding.di.api.SubscriptionOnBoardingDependencies

interface SubscriptionOnBoardingDependenciesProvider {
    /**
     * getDependencies reads this on every call.
     */
    val dependencies: SubscriptionOnBoardingDependencies
}
