/*
 * Reads wallet dependencies from the application context, which must implement
 * WalletDependenciesProvider; any other application makes this throw IllegalStateException.
 */
package ru.telvolin.books.wallet.di

import android.content.Context
import ru.telvolin.books.wallet.di.api.WalletDependencies

/**
 * @return зависимости экрана кошелька из контекста приложения
 */
internal fun Context.getDependencies(): WalletDependencies {
    val provider = applicationContext as? WalletDependenciesProvider
        ?: throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")

    return provider.dependencies
}
