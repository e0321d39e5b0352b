/*
 * Wraps the kids-mode network client so callers work only with the app's own request and response
 * models. Each method converts its inputs to network form with toNet where needed and calls the
 * matching client method. It then converts the returned response with toKmm, passing a lambda that
 * maps the payload. The client is the only shared state, and no method depends on another having
 * been called first.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.kids.SaveKidsModeModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchBookInputModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileModelKmm
import ru.telvolin.books.octopus.entity.response.kids.ExtendedKidsModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsFeedModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsGenreModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.entity.response.search.books.BookSearchResultKmm
import ru.telvolin.books.octopus.mappers.request.favorites.ReadStatusContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toNet
import ru.telvolin.books.octopus.mappers.request.kids.toNet
import ru.telvolin.books.octopus.mappers.request.search.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toNet
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.kids.toKmm
import ru.telvolin.books.octopus.mappers.response.search.books.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.remote.KidsClient

class KidsGateway(
    private val client: KidsClient,
) {

    /**
     * The payload lambda uses a safe call, so a missing payload comes back as a null value inside
     * the response instead of throwing.
     */
    suspend fun getKidsMode(): BaseResponseKmm<ExtendedKidsModelKmm?> {
        return client.getKidsMode().toKmm { net -> net?.toKmm() }
    }

    suspend fun setKidsMode(parameters: SaveKidsModeModelKmm): BaseResponseKmm<Unit> {
        // The empty lambda discards any payload, which is how write calls yield
        // BaseResponseKmm<Unit>.
        return client.setKidsMode(parameters.toNet()).toKmm { }
    }

    suspend fun getKidsFeed(
        age: Int,
        count: Int,
        page: Int
    ): BaseResponseKmm<KidsFeedModelKmm?> {
        return client.getKidsFeed(
            age = age,
            count = count,
            page = page
        ).toKmm { net -> net?.toKmm() }
    }

    /**
     * Unlike getKidsFeed, count and page may be null here and are passed to the client unchanged.
     */
    suspend fun getKidsClientBooks(
        age: Int,
        count: Int?,
        page: Int?,
    ): BaseResponseKmm<ClientBookListModelKmm?> {
        return client.getKidsClientBooks(
            age = age,
            count = count,
            page = page
        ).toKmm { net -> net?.toKmm() }
    }

    /**
     * Each WishContentKmm is converted one by one with map, so order and length are kept; an empty
     * list is sent as an empty list.
     */
    internal suspend fun setKidsClientBooks(list: List<WishContentKmm>): BaseResponseKmm<Unit> {
        return client.setKidsClientBooks(
            list = list.map { item -> item.toNet() }
        ).toKmm { }
    }

    /**
     * The read type is converted to its network enum before the call, and count and page default
     * to null, so a caller may pass only the type and age.
     */
    suspend fun getKidsClientReadBooks(
        clientReadType: ClientReadTypeKmm,
        age: Int,
        count: Int? = null,
        page: Int? = null,
    ): BaseResponseKmm<ClientKidsReadBookListModelKmm?> {
        return client.getKidsClientReadBooks(
            clientReadType = clientReadType.toNet(),
            age = age,
            count = count,
            page = page
        ).toKmm { net -> net?.toKmm() }
    }

    /**
     * Works like setKidsClientBooks but for read-status items, and is likewise internal to the
     * module.
     */
    internal suspend fun setKidsClientReadBooks(list: List<ReadStatusContentKmm>): BaseResponseKmm<Unit> {
        return client.setKidsClientReadBooks(
            list = list.map { item -> item.toNet() }
        ).toKmm { }
    }

    suspend fun getKidsCollection(
        id: Int,
        age: Int,
        count: Int,
        page: Int
    ): BaseResponseKmm<PileModelKmm?> {
        return client.getKidsCollection(
            id = id,
            age = age,
            count = count,
            page = page
        ).toKmm { net -> net?.toKmm() }
    }

    suspend fun getKidsGenres(age: Int): BaseResponseKmm<SearchOutputModelKmm<KidsGenreModelKmm>?> {
        // The mapping is two-level: the outer toKmm converts the search output wrapper, and the
        // inner lambda converts each genre item in it.
        return client.getKidsGenres(age = age).toKmm { net -> net?.toKmm { item -> item.toKmm() } }
    }

    suspend fun getMultiCard(id: Int, age: Int): BaseResponseKmm<KidsMultiCardKmm?> {
        // The implicit it here plays the same role as net in the other methods.
        return client.getMultiCard(id = id, age = age).toKmm { it?.toKmm() }
    }

    suspend fun getKidsBookSearchResult(parameters: SearchBookInputModelKmm): BaseResponseKmm<BookSearchResultKmm?> {
        return client.getKidsBookSearchResult(parameters.toNet()).toKmm { net -> net?.toKmm() }
    }
}
