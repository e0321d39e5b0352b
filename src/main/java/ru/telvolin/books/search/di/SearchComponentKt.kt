/*
 * Reads the search SearchDependencies from a Context's application context, throwing
 * IllegalStateException if that object does not implement SearchDependenciesProvider.
 */
@file:JvmName("SearchComponentKt")

package ru.telvolin.books.search.di

import android.content.Context

import ru.telvolin.books.search.di.api.SearchDependencies

internal fun Context.getDependencies(): SearchDependencies {
    if (this.applicationContext !is SearchDependenciesProvider) {
        throw IllegalStateException(
            "The application context you have passed does not implement " +
                "DependenciesProvider",
        )
    }
    val applicationContext = this.applicationContext
    // The check above guarantees this cast succeeds.
    return (applicationContext as SearchDependenciesProvider).dependencies
}
