/*
 * Adapts the connector obtained from Octopus to the app's CollectionWishService, converting
 * collections, sort orders and wish states between app models and connector models through the
 * toKmm and toAppData mappers. On construction it launches a coroutine in the given scope that
 * listens for connector events and reports successful additions to content analytics. Reads return
 * Response values or flows, and writes go straight to the connector.
 */
package ru.telvolin.books.droid.source.proxy

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.entity.pojo.CollectionSort
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.WishCollectionConnector
import ru.telvolin.books.octopus.connector.WishCollectionEvent
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.wish.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm

@StabilityInferred(parameters = 0)
class WishCollectionProxy(
    private val context: Context,
    scope: CoroutineScope,
    contentAnalytics: ContentAnalyticEvents,
    octopus: Octopus,
) : CollectionWishService {

    /**
     * Resolved on first access, so octopus is asked for the connector only once per proxy.
     */
    private val connector: WishCollectionConnector by lazy { octopus.wishCollectionConnector }

    init {
        // Collection continues while the flow emits and the caller's scope stays active, so the
        // scope decides how long analytics reporting lasts.
        scope.launch {
            connector.observeEvents().collect { event ->
                when (event) {
                    is WishCollectionEvent.SuccessAddEvent -> {
                        contentAnalytics.onSuccessAddCollectionWish(
                            event.collection.toAppData(),
                            event.collectionTitle
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike deleteAll, this call goes through toResult and is returned as a Response.
     */
    suspend fun updateMyWishList(sendIfEmpty: Boolean): Response<Unit> = toResult { connector.updateMyWishList(sendIfEmpty) }

    suspend fun deleteAll() = connector.deleteAll()

    suspend fun getWishList(page: Int, sort: CollectionSort): Response<ListInfo<WishCollection>> =
        toResult {
            // A null page is raised as EmptyDataException instead of being turned into an empty
            // list.
            val data = connector.getWishCollections(page, sort.toKmm()) ?: throw EmptyDataException()
            // The connector's totalCount is kept alongside the page, so callers know the full size
            // and not just this page's length.
            ListInfo(data.collections.map { it.toAppData() }, data.totalCount)
        }

    fun observeChanges(): Flow<Unit> = connector.observeStorageChanged()

    override suspend fun isCollectionWish(id: Int) = connector.isWish(id)

    override fun observeCollectionsWishState(): Flow<Map<Int, WishState>> = connector.observeWishState()
        .map {
            // associate keeps the last state for a repeated id, so two entries for id 5 leave only
            // the later one.
            it.associate { wistState ->
                wistState.id to wistState.wishState.toAppData()
            }
        }

    override fun add(input: CommonCollection, collectionTitle: TextModel?, isFilter: Boolean?) {
        // The optional title is resolved to a plain string with the context before it is handed to
        // the connector.
        connector.add(input.toKmm(), collectionTitle?.asString(context))
    }

    override fun add(input: CommonCollection) {
        connector.add(input.toKmm())
    }

    override fun remove(input: CommonCollection) {
        connector.remove(input.toKmm())
    }

    override fun observeAuthorizationEvent(): Flow<Unit> = connector.observeAuthorizationEvent()
}
