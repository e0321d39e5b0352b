/*
 * Looks up CoinsDependencies through the application context. If the Application does not
 * implement CoinsDependenciesProvider, it throws IllegalStateException rather than returning null.
 */
@file:JvmName("CoinsComponentKt")

package ru.telvolin.books.coins.di

import android.content.Context

internal fun Context.getDependencies(): CoinsDependencies {
    return if (applicationContext is CoinsDependenciesProvider) {
        (applicationContext as CoinsDependenciesProvider).dependencies
    } else {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
}
