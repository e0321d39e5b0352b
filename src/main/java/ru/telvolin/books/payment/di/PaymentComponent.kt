/*
 * Dagger component for the payment feature: combines PaymentModule with externally supplied
 * PaymentDependencies and hands out the subscription view-model factory.
 */
package ru.telvolin.books.payment.di

import dagger.Component
import javax.inject.Singleton
import ru.telvolin.books.payment.di.api.PaymentDependencies
import ru.telvolin.books.payment.subscription.SubscriptionViewModel

@Component(
    modules = [
        PaymentModule::class
    ],
    dependencies = [
        PaymentDependencies::class
    ]
)
@Singleton
internal interface PaymentComponent {
    fun getSubscriptionViewModelFactory(): SubscriptionViewModel.Factory

    @Component.Factory
    interface Factory {
        /**
         * The only way to build it; the caller must supply the dependencies.
         */
        fun create(paymentDependencies: PaymentDependencies): PaymentComponent
    }
}
