/*
 * Implemented by the application so wallet code can reach its dependencies.
 */
package ru.telvolin.books.wallet.di

import ru.telvolin.books.wallet.di.api.WalletDependencies

interface WalletDependenciesProvider {

    /**
     * зависимости, которые получает [WalletComponent]
     */
    val dependencies: WalletDependencies
}
