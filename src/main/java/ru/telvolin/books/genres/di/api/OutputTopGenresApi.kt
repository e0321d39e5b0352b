package ru.telvolin.books.genres.di.api

/**
 * Output API for the top 10 genres module.
 * Provides information on how other modules can interact with this module.
 */
interface OutputTopGenresApi {
    /**
     * Called with a genre id to leave this module. The host decides the destination.
     */
    fun navigateToTopGenre(id: Int)
}
