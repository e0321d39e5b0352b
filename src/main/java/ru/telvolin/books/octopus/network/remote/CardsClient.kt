/*
 * Wraps a RefreshClient with one suspend call per card or list endpoint for books, persons,
 * publishers, sequences and podcasts. Each method builds an EndpointPath, optionally a map of
 * query params and an api-version header, and returns the ResultNet that client.request yields for
 * the declared model type. The class keeps no state of its own, so calls need no particular order.
 * Endpoints differ in which api-version they send, and getReviews sends none.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.serialization.json.Json
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.request.enum_.PodcastEpisodeSortOrderNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.cards.MultiBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.PersonCardNet
import ru.telvolin.books.octopus.network.entity.response.cards.PublisherCardNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.ListPodcastEpisodeModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.PodcastEpisodeModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.PodcastModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.review.ReviewListModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchNamedOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceModelNet

/**
 * Every request goes through the injected client, so any behaviour shared between requests lives
 * there rather than in this class.
 */
internal class CardsClient(private val client: RefreshClient) {

    /**
     * The book id is placed in the URL path, and the call asks for api-version 5.3. Podcast calls
     * ask for the same version.
     */
    suspend fun getMultiCard(id: Int): ResultNet<MultiBookModelNet> = client.request(
        path = Path.EndpointPath("api/books/multi/$id"),
        requestHeaders = hashMapOf(
            "api-version" to "5.3",
        ),
    )

    /**
     * The count arrives as a String and goes into the params unchanged. Persons and publishers ask
     * for api-version 5.2.
     */
    suspend fun getPersonCard(
        id: Int,
        count: String,
    ): ResultNet<PersonCardNet> = client.request(
        path = Path.EndpointPath("api/persons/$id"),
        params = hashMapOf(
            "count" to count,
        ),
        requestHeaders = hashMapOf(
            "api-version" to "5.2",
        ),
    )

    /**
     * Mirrors getPersonCard with the publishers path. The id goes in the path and count goes in
     * the params.
     */
    suspend fun getPublisherCard(
        id: Int,
        count: String,
    ): ResultNet<PublisherCardNet> = client.request(
        path = Path.EndpointPath("api/publishers/$id"),
        params = hashMapOf(
            "count" to count,
        ),
        requestHeaders = hashMapOf(
            "api-version" to "5.2",
        ),
    )

    /**
     * Passes only the path, so this call adds no params or api-version header of its own.
     */
    suspend fun getReviews(id: Int): ResultNet<ReviewListModelNet> = client.request(
        path = Path.EndpointPath("api/books/reviews/$id"),
    )

    /**
     * Returns the whole sequence in one response. getSequenceContentPaginated fetches the same
     * sequence a page at a time.
     */
    suspend fun getSequenceContent(id: Int): ResultNet<SequenceModelNet> = client.request(
        path = Path.EndpointPath("api/sequences/$id"),
        requestHeaders = hashMapOf(
            "api-version" to "5.2",
        ),
    )

    /**
     * Here the id travels as the sequenceId query param rather than in the path. Page and count
     * select the slice, and onlyAccessible filters the books.
     */
    suspend fun getSequenceContentPaginated(
        id: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean,
    ): ResultNet<SearchOutputModelNet<SequenceBookModelNet>> = client.request(
        path = Path.EndpointPath("api/sequences/books"),
        params = hashMapOf(
            "sequenceId" to id,
            "count" to count,
            "page" to page,
            "onlyAccessible" to onlyAccessible,
        ),
        requestHeaders = hashMapOf(
            "api-version" to "5.2",
        ),
    )

    /**
     * The book id is sent as bookId, and paging works the same way as for sequences. The result is
     * wrapped in a named search output.
     */
    suspend fun getSimilarContent(
        id: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean,
    ): ResultNet<SearchNamedOutputModelNet<BaseBookModelNet>> = client.request(
        path = Path.EndpointPath("api/books/similar"),
        params = hashMapOf(
            "bookId" to id,
            "count" to count,
            "page" to page,
            "onlyAccessible" to onlyAccessible,
        ),
        requestHeaders = hashMapOf(
            "api-version" to "5.2",
        ),
    )

    suspend fun getPodcastCard(id: Int): ResultNet<PodcastModelNet> = client.request(
        path = Path.EndpointPath("api/podcasts/$id"),
        requestHeaders = hashMapOf(
            "api-version" to "5.3",
        ),
    )

    /**
     * The episode id goes in the path, and count is sent as an Int here rather than as a String.
     */
    suspend fun getPodcastEpisodeCard(
        id: Int,
        count: Int,
    ): ResultNet<PodcastEpisodeModelNet> = client.request(
        path = Path.EndpointPath("api/podcasts/episodes/$id"),
        params = hashMapOf(
            "count" to count,
        ),
        requestHeaders = hashMapOf(
            "api-version" to "5.3",
        ),
    )

    /**
     * sortOrder is sent as the JSON text its serializer produces, not as its Kotlin name.
     * excludedBookId is sent under the key excludeEpisodeId, and a null value is put into the map
     * unchanged.
     */
    suspend fun getPagingListPodcastEpisode(
        id: Int,
        count: Int,
        page: Int,
        sortOrder: PodcastEpisodeSortOrderNet,
        excludedBookId: Int?,
        onlyNotListened: Boolean,
        onlyAccessible: Boolean,
    ): ResultNet<SearchNamedOutputModelNet<ListPodcastEpisodeModelNet>> = client.request(
        path = Path.EndpointPath("api/podcasts/$id/episodes"),
        params = hashMapOf(
            "page" to page,
            "count" to count,
            "sortOrder" to Json.encodeToString(
                PodcastEpisodeSortOrderNet.serializer(), sortOrder
            ),
            "onlyNotListened" to onlyNotListened,
            "excludeEpisodeId" to excludedBookId,
            "onlyAccessible" to onlyAccessible,
        ),
        requestHeaders = hashMapOf(
            "api-version" to "5.3",
        ),
    )
}
