/*
 * Fetches top genres from the interactor and hands back its result wrapped by toResult as a
 * Response.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.interactors.topgenre.TopGenresInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class TopGenresRepository(private val interactor: TopGenresInteractor) {

    suspend fun getTopGenres(): Response<ServerData<TopGenresList>> {
        // The interactor always receives the fixed argument 12, and the toResult Response is
        // returned without change.
        return toResult { interactor.getTopGenres(12) }
    }
}
