/*
 * Fetches the favorites dependencies from the application object behind any Context.
 */
package ru.telvolin.books.favorites.di

import android.content.Context

import ru.telvolin.books.favorites.di.deps.FavoriteDependencies

internal fun Context.getDependencies(): FavoriteDependencies {
    // The safe cast turns an Application that is not a FavoriteDependenciesProvider into null, and
    // the next line turns that null into an IllegalStateException.
    val provider = applicationContext as? FavoriteDependenciesProvider

    return provider?.dependencies
        ?: throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
}
