/*
 * Dagger component built only from CoinsDependencies, with no modules; its factory takes those
 * dependencies and exposes the CoinsViewModel factory.
 */
package ru.telvolin.books.coins.di

import dagger.Component

import ru.telvolin.books.coins.ui.start.CoinsViewModel

@Component(dependencies = [CoinsDependencies::class], modules = [])
interface CoinsComponent {

    val coinsViewModelFactory: CoinsViewModel.Factory

    @Component.Factory
    interface Factory {

        fun create(dependencies: CoinsDependencies): CoinsComponent
    }

}
