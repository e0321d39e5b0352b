/*
 * Adapts the Octopus wish-author connector to the app's AuthorWishService, using the toKmm and
 * toAppData mappers to convert types in each direction. Construction starts a coroutine in the
 * given scope that watches connector events and reports successful additions to content analytics.
 * Suspend calls wrap connector work in a Response through toResult. Observe methods pass connector
 * flows through, and wish states are turned into a map keyed by id.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.AuthorSort
import ru.telvolin.books.entity.pojo.common.CommonAuthor
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.WishAuthorConnector
import ru.telvolin.books.octopus.connector.WishAuthorEvent
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.wish.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm

class WishAuthorProxy(
    scope: CoroutineScope,
    contentAnalytics: ContentAnalyticEvents,
    octopus: Octopus,
) : AuthorWishService {
    /**
     * Octopus is asked for the connector on first access, which may come from the init coroutine
     * or from any method below.
     */
    private val connector: WishAuthorConnector by lazy { octopus.wishAuthorConnector }

    init {
        scope.launch {
            // Collection lasts as long as the scope. Only SuccessAddEvent is acted on, and other
            // events are dropped.
            connector.observeEvents().collect { event ->
                if (event is WishAuthorEvent.SuccessAddEvent) {
                    contentAnalytics.onSuccessAddAuthorWish(event.author.toAppData())
                }
            }
        }
    }

    suspend fun updateMyWishList(sendIfEmpty: Boolean): Response<Unit> = toResult {
        connector.updateMyWishList(sendIfEmpty)
    }

    suspend fun deleteAll() = connector.deleteAll()

    suspend fun getWishList(
        page: Int,
        sort: AuthorSort,
        count: Int = 200,
    ): Response<ListInfo<Author>> = toResult {
        // A null connector result is thrown as EmptyDataException inside the toResult block, so
        // callers get it through the Response rather than as an empty list.
        val response = connector.getWishAuthors(page, sort.toKmm(), count)
            ?: throw EmptyDataException()
        val list = response.persons.map { it.toAppData() }
        // The total comes from the connector, not from the size of the mapped page.
        ListInfo(list, response.totalCount)
    }

    fun observeChanges(): Flow<Unit> {
        return connector.observeStorageChanged()
    }

    override fun observeAuthorizationEvent(): Flow<Unit> {
        return connector.observeAuthorizationEvent()
    }

    override suspend fun isAuthorWish(id: Int): Boolean {
        return connector.isWish(id)
    }

    override fun observeAuthorsWishState(): Flow<Map<Int, WishState>> {
        return connector
            .observeWishState()
            .map { it.associate { it.id to it.wishState.toAppData() } }
    }

    override fun add(input: CommonAuthor) {
        connector.add(input.toKmm())
    }

    override fun remove(input: CommonAuthor) {
        connector.remove(input.toKmm())
    }
}
