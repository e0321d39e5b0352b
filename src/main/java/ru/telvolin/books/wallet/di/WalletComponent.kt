/*
 * Dagger component built from a WalletDependencies instance through Factory.create; it exposes the
 * wallet view model factory and hands those dependencies back to the screen.
 */
package ru.telvolin.books.wallet.di

import dagger.Component
import ru.telvolin.books.wallet.di.api.WalletDependencies
import ru.telvolin.books.wallet.screens.WalletViewModel

@Component(
    dependencies = [WalletDependencies::class],
)
interface WalletComponent {
    val walletViewModelFactory: WalletViewModel.Factory

    val dependencies: WalletDependencies

    @Component.Factory
    interface Factory {
        fun create(dependencies: WalletDependencies): WalletComponent
    }

}
