/*
 * Loads publisher and person cards through CardsInteractor, wrapping each call in toResult. Each
 * request goes through withBlockDuplicate on a scope owned by this repository. The request is
 * keyed by its method name plus its id and count arguments, and the suspending caller waits with
 * await() for the resulting Response.
 */
package ru.telvolin.books.droid.source.repository

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.getRepositoryScope
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.cards.PublisherCard
import ru.telvolin.books.interactors.CardsInteractor
import ru.telvolin.books.octopus.tools.getJobKeyForParams
import ru.telvolin.books.octopus.tools.withBlockDuplicate
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class CardsRepository(
    appCoroutineScope: AppCoroutineScope,
    private val cardsInteractor: CardsInteractor
) {

    /**
     * This is the scope that withBlockDuplicate is invoked on. It comes from AppCoroutineScope and
     * is identified by this class's simple name.
     */
    private val scope: CoroutineScope = appCoroutineScope.getRepositoryScope(CardsRepository::class.simpleName)

    suspend fun getPublishersCard(id: Int, count: Int): Response<ServerData<PublisherCard>> {
        val jobKey = getJobKeyForParams("getPublishersCard", arrayOf(id, count))
        return scope.withBlockDuplicate(jobKey) {
            toResult { cardsInteractor.getPublishersCard(id, count) }
        }.await()
    }

    suspend fun getPersonCard(
        id: Int,
        count: Int
    ): Response<ServerData<PersonCard>> {
        val jobKey = getJobKeyForParams("getPersonCard", arrayOf(id, count))
        return scope.withBlockDuplicate(jobKey) {
            toResult { cardsInteractor.getPersonCard(id, count) }
        }.await()
    }
}
