/*
 * Turns card, sequence, review and podcast responses from the network client into the
 * shared-module models. Each suspend method makes one matching CardsClient call with its arguments
 * and converts the returned response with toKmm, passing a lambda that maps the payload. A null
 * payload stays null through the safe call. Paginated endpoints map twice: once for the page
 * wrapper and once for each item inside it. The class keeps no state beyond the client it is
 * given.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.cards.MultiCardKmm
import ru.telvolin.books.octopus.entity.response.cards.PersonCardKmm
import ru.telvolin.books.octopus.entity.response.cards.PublisherCardKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastModelKmm
import ru.telvolin.books.octopus.entity.response.cards.review.ReviewListModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchNamedOutputModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.entity.response.sequence.SequenceBookModelKmm
import ru.telvolin.books.octopus.entity.response.sequence.SequenceModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.review.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.podcast.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.mappers.response.sequence.toKmm
import ru.telvolin.books.octopus.network.remote.CardsClient

/**
 * With an internal constructor, only code in the same module can create a gateway, so other
 * modules must be handed one already built.
 */
class CardsGateway internal constructor(private val cardsClient: CardsClient) {

    suspend fun getPublisherCard(id: Int, count: String): BaseResponseKmm<PublisherCardKmm> {
        // Here count is a String and goes to the client as is, unlike the Int counts of the
        // paginated calls below.
        return cardsClient.getPublisherCard(id, count).toKmm { it?.toKmm() }
    }

    suspend fun getPersonCard(id: Int, count: String): BaseResponseKmm<PersonCardKmm> {
        return cardsClient.getPersonCard(id, count).toKmm { it?.toKmm() }
    }

    suspend fun getMultiCard(id: Int): BaseResponseKmm<MultiCardKmm> {
        return cardsClient.getMultiCard(id).toKmm { it?.toKmm() }
    }

    suspend fun getSequenceContent(id: Int): BaseResponseKmm<SequenceModelKmm> {
        return cardsClient.getSequenceContent(id).toKmm { it?.toKmm() }
    }

    suspend fun getSequenceContentPaginated(
        id: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean
    ): BaseResponseKmm<SearchOutputModelKmm<SequenceBookModelKmm>> {
        // The outer lambda maps the page wrapper and the inner one maps each sequence book.
        // Neither runs when the payload is null.
        return cardsClient.getSequenceContentPaginated(id, count, page, onlyAccessible).toKmm { it?.toKmm { content -> content.toKmm() } }
    }

    suspend fun getSimilarContent(
        id: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean
    ): BaseResponseKmm<SearchNamedOutputModelKmm<BaseBookModelKmm>> {
        return cardsClient.getSimilarContent(id, count, page, onlyAccessible).toKmm { it?.toKmm { book -> book.toKmm() } }
    }

    /**
     * Returns the whole review list for the id, mapped the same way as the single cards above.
     */
    suspend fun getReview(id: Int): BaseResponseKmm<ReviewListModelKmm> =
        cardsClient.getReviews(id).toKmm { it?.toKmm() }

    suspend fun getPodcastCard(id: Int): BaseResponseKmm<PodcastModelKmm> {
        return cardsClient.getPodcastCard(id).toKmm { it?.toKmm() }
    }

    suspend fun getPodcastEpisodeCard(
        id: Int,
        count: Int
    ): BaseResponseKmm<PodcastEpisodeModelKmm> {
        return cardsClient.getPodcastEpisodeCard(id, count).toKmm { it?.toKmm() }
    }

    /**
     * count defaults to 200, but page comes after it with no default. Callers who pass arguments
     * by position must still give count, and only named-argument calls can leave it out.
     */
    suspend fun getPagingListPodcastEpisode(
        id: Int,
        count: Int = 200,
        page: Int,
        sortOrder: PodcastEpisodeSortOrderKmm,
        excludedBookId: Int?,
        onlyNotListened: Boolean,
        onlyAccessible: Boolean
    ): BaseResponseKmm<SearchNamedOutputModelKmm<ListPodcastEpisodeModelKmm>> {
        // sortOrder is the only argument converted before the call, since toNet turns the shared
        // enum into the network form. The nullable excludedBookId is forwarded unchanged.
        return cardsClient
            .getPagingListPodcastEpisode(
                id,
                count,
                page,
                sortOrder.toNet(),
                excludedBookId,
                onlyNotListened,
                onlyAccessible
            )
            .toKmm {
                // Each episode item is mapped inside the named page wrapper. A null payload yields
                // null, not an empty page.
                it?.toKmm { item -> item.toKmm() }
            }
    }
}
