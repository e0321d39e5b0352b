/*
 * Implemented by the Application so that getDependencies can reach the favorites dependencies.
 */
package ru.telvolin.books.favorites.di

import ru.telvolin.books.favorites.di.deps.FavoriteDependencies

interface FavoriteDependenciesProvider {
    val dependencies: FavoriteDependencies
}
