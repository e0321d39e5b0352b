/*
 * Wires the top genres feature to the app. The input adapter passes genre-list requests straight
 * to the repository and returns the server response unchanged. The output adapter turns a chosen
 * genre id into forward navigation to that genre's feed screen.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.droid.source.repository.TopGenresRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedScreen
import ru.telvolin.books.genres.di.api.InputTopGenresApi
import ru.telvolin.books.genres.di.api.OutputTopGenresApi
import ru.telvolin.books.response.Response

class TopGenresModule {

    fun provideInputTopGenresApi(repository: TopGenresRepository): InputTopGenresApi {
        return object : InputTopGenresApi {
            override suspend fun getTopGenres(): Response<ServerData<TopGenresList>> {
                return repository.getTopGenres()
            }
        }
    }

    fun provideOutputTopGenresApi(clew: ComposeClew): OutputTopGenresApi {
        return object : OutputTopGenresApi {
            override fun navigateToTopGenre(id: Int) {
                // The id goes into the screen unchanged, for example id 7 opens
                // TopGenreFeedScreen(7).
                clew.forward(TopGenreFeedScreen(id))
            }
        }
    }
}
