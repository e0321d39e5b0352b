/*
 * Requests the client's reading statistics from ClientStatisticsFavoriteInteractor and returns
 * them wrapped by toResult as a Response around ServerData, adding no parameters or state of its
 * own.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.interactors.favorites.ClientStatisticsFavoriteInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class ClientStatisticsFavoriteRepository(private val interactor: ClientStatisticsFavoriteInteractor) {

    suspend fun getStatistic(): Response<ServerData<ClientStatisticReadingModel>> {
        return toResult { interactor.getStatistic() }
    }
}
