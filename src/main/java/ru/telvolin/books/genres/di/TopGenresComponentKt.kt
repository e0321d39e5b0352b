package ru.telvolin.books.genres.di

import android.content.Context
import ru.telvolin.books.genres.di.api.TopGenresDependencies

/**
 * Extension to get access to [TopGenresDependencies] from a Context.
 */
internal fun Context.getDependencies(): TopGenresDependencies {
    // Going through applicationContext lets any Context be passed. Fails with
    // IllegalStateException when the application is not a provider.
    return (applicationContext as? TopGenresDependenciesProvider)?.dependencies
        ?: error("The application context you have passed does not implement DependenciesProvider")
}
