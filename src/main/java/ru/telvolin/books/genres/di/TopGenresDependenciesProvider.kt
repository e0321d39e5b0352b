package ru.telvolin.books.genres.di

import ru.telvolin.books.genres.di.api.TopGenresDependencies

/**
 * Provides access to the [TopGenresDependencies] dependency.
 */
interface TopGenresDependenciesProvider {
    /**
     * Implemented by the Application and looked up through applicationContext.
     */
    val dependencies: TopGenresDependencies
}
