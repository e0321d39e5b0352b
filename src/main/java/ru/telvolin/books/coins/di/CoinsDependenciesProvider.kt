/*
 * The Application implements this so that getDependencies can reach CoinsDependencies through the
 * application context.
 */
package ru.telvolin.books.coins.di

interface CoinsDependenciesProvider {

    val dependencies: CoinsDependencies

}
