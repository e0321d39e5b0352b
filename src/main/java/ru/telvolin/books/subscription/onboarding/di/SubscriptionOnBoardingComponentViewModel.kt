/*
 * Holds the onboarding Dagger component in an AndroidViewModel, so one component instance lives as
 * long as the ViewModel does.
 */
package ru.telvolin.books.subscription.onboarding.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Because the component is stored here, it survives configuration changes along with the
 * ViewModel.
 */
internal class SubscriptionOnBoardingComponentViewModel(
    application: Application,
) : AndroidViewModel(application) {

    /**
     * This is built once at construction and fails at that point if the application lacks the
     * dependencies provider.
     */
    val component: SubscriptionsOnBoardingComponent =
        DaggerSubscriptionsOnBoardingComponent.factory().create(application.getDependencies())

}
