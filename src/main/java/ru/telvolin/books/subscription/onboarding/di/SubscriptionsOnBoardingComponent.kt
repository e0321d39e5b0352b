/*
 * Dagger component for the onboarding screen, with no modules of its own. Everything it injects
 * comes from the provisions of SubscriptionOnBoardingDependencies, passed in through the factory.
 */
package ru.telvolin.books.subscription.onboarding.di

import dagger.Component
import ru.telvolin.books.subscription.onboarding.SubscriptionsOnBoardingViewModel
import ru.telvolin.books.subscription.onboarding.di.api.SubscriptionOnBoardingDependencies

/**
 * Listing the interface as a component dependency exposes each of its getters as a binding.
 */
@Component(
    dependencies = [
        SubscriptionOnBoardingDependencies::class
    ]
)
/**
 * The only exit point is the ViewModel factory.
 */
internal interface SubscriptionsOnBoardingComponent {

    /**
     * The ViewModel receives its dependencies through the factory this returns.
     */
    fun subscriptionsOnBoardingViewModelFactory(): SubscriptionsOnBoardingViewModel.Factory

    /**
     * Dagger implements this interface to build the component.
     */
    @Component.Factory
    interface Factory {
        /**
         * The instance passed here supplies all four bindings declared in
         * SubscriptionOnBoardingDependencies.
         */
        fun create(
            @Suppress(names = ["MaximumLineLength", "MaxLineLength"])
            subscriptionsOnBoardingDependencies: SubscriptionOnBoardingDependencies
        ): SubscriptionsOnBoardingComponent
    }
}
