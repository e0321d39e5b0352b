/*
 * Dagger component that builds the offer feature's graph from OfferDependencies plus OfferModule.
 * It exposes the factory that creates ClientOfferViewModel instances.
 */
package ru.telvolin.books.offer.di

import dagger.Component
import ru.telvolin.books.offer.ClientOfferViewModel
import ru.telvolin.books.offer.api.OfferDependencies

@Component(
    dependencies = [
        OfferDependencies::class
    ],
    modules = [
        OfferModule::class
    ]
)
interface OfferComponent {
    val clientOfferViewModelFactory: ClientOfferViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(paymentDependencies: OfferDependencies): OfferComponent
    }
}
