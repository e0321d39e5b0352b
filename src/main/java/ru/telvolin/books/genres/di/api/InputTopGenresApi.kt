package ru.telvolin.books.genres.di.api

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.response.Response

/**
 * Input API for the top 10 genres module.
 * Defines the dependencies needed for this module to function outside of its own scope.
 */
interface InputTopGenresApi {

    /**
     * Gets a list of top genres
     *
     * @return [Response] containing [ServerData] with [TopGenresList]
     */
    suspend fun getTopGenres(): Response<ServerData<TopGenresList>>
}
