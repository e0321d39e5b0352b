package ru.telvolin.books.octopus.network.remote

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.request.enum_.BookSortOrderNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteCommonModelNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteReadBookModelNet
import ru.telvolin.books.octopus.network.entity.request.kids.SaveKidsModeModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchBookInputModelNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.enums.ClientReadTypeNet
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientBookListModelNet
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientKidsReadBookListWithCountNet
import ru.telvolin.books.octopus.network.entity.response.feed.PileModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.ExtendedKidsModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.KidsFeedModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.KidsGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.kids.KidsMultiBookModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.book.BookSearchResultNet
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Thin facade over private RefreshClient extensions. Each method returns whatever request yields,
 * so errors surface in that result, not as values built here.
 */
class KidsClient(private val client: RefreshClient) {

    suspend fun getKidsMode() = client.kidsModeRequest()

    /**
     * Count and page are optional here and in the read-books call, but required for collections
     * and the feed.
     */
    suspend fun getKidsClientBooks(age: Int, count: Int?, page: Int?) =
        client.kidsClientBooksRequest(age = age, count = count, page = page)

    suspend fun getKidsClientReadBooks(clientReadType: ClientReadTypeNet, age: Int, count: Int?, page: Int?) =
        client.kidsClientReadBooksRequest(clientReadType = clientReadType, age = age, count = count, page = page)

    suspend fun getKidsCollection(id: Int, age: Int, count: Int, page: Int) =
        client.kidsCollectionRequest(id = id, age = age, count = count, page = page)

    suspend fun getKidsFeed(age: Int, count: Int, page: Int) =
        client.kidsFeedRequest(age = age, count = count, page = page)

    suspend fun getKidsGenres(age: Int) = client.kidsGenresRequest(age = age)

    suspend fun getMultiCard(id: Int, age: Int) = client.multiCardRequest(id = id, age = age)

    suspend fun setKidsClientBooks(list: List<SaveFavoriteCommonModelNet>) =
        client.setKidsClientBooksRequest(list)

    suspend fun setKidsClientReadBooks(list: List<SaveFavoriteReadBookModelNet>) =
        client.setKidsClientReadBooksRequest(list)

    suspend fun setKidsMode(parameters: SaveKidsModeModelNet) =
        client.setKidsModeRequest(parameters)

    suspend fun getKidsBookSearchResult(parameters: SearchBookInputModelNet): ResultNet<BookSearchResultNet> =
        client.kidsBookSearchResultRequest(parameters)
}

private suspend fun RefreshClient.kidsModeRequest() = request<ExtendedKidsModelNet>(
    path = Path.EndpointPath("api/kids/clients/modes"),
    requestType = RequestType.Get,
    withAccessToken = true,
)

/**
 * Search is a POST with the parameters as the body, not query params.
 */
private suspend fun RefreshClient.kidsBookSearchResultRequest(parameters: SearchBookInputModelNet) =
    request<BookSearchResultNet>(
        path = Path.EndpointPath("api/kids/books/search"),
        requestType = RequestType.Post(parameters),
        requestHeaders = hashMapOf("api-version" to "5.2"),
        withAccessToken = true,
    )

/**
 * The sort order is always CREATED and is encoded through its serializer the same way. Page and
 * count are sent as strings only when given; age is passed as an Int.
 */
private suspend fun RefreshClient.kidsClientBooksRequest(age: Int, count: Int?, page: Int?) =
    request<ClientBookListModelNet>(
        path = Path.EndpointPath("api/kids/clients/books"),
        requestType = RequestType.Get,
        requestHeaders = hashMapOf("api-version" to "5.2"),
        params = hashMapOf(
            "age" to age,
            "page" to page?.toString(),
            "count" to count?.toString(),
            "sortOrder" to Json.encodeToString(BookSortOrderNet.CREATED),
        ),
        withAccessToken = true,
    )

/**
 * The path segment is clientReadType encoded with kotlinx Json, so it follows that enum's serial
 * names rather than its Kotlin constant names. Renaming a constant without a serial name changes
 * the URL.
 */
private suspend fun RefreshClient.kidsClientReadBooksRequest(
    clientReadType: ClientReadTypeNet,
    age: Int,
    count: Int?,
    page: Int?,
) = request<ClientKidsReadBookListWithCountNet>(
    path = Path.EndpointPath("api/kids/clients/books/read/" + Json.encodeToString(clientReadType)),
    requestType = RequestType.Get,
    requestHeaders = hashMapOf("api-version" to "5.2"),
    params = hashMapOf(
        "age" to age,
        "page" to page?.toString(),
        "count" to count?.toString(),
    ),
    withAccessToken = true,
)

/**
 * The whole list is the POST body. An empty list still makes a request.
 */
private suspend fun RefreshClient.setKidsClientBooksRequest(list: List<SaveFavoriteCommonModelNet>) =
    request<EmptyObj>(
        path = Path.EndpointPath("api/kids/clients/books"),
        requestType = RequestType.Post(list),
        withAccessToken = true,
    )

private suspend fun RefreshClient.setKidsClientReadBooksRequest(
    list: List<SaveFavoriteReadBookModelNet>
) = request<EmptyObj>(
    path = Path.EndpointPath("api/kids/clients/books/read"),
    requestType = RequestType.Post(list),
    withAccessToken = true,
)

/**
 * The response is typed Unit, while the other save calls expect EmptyObj.
 */
private suspend fun RefreshClient.setKidsModeRequest(parameters: SaveKidsModeModelNet) =
    request<Unit>(
        path = Path.EndpointPath("api/kids/clients/modes"),
        requestType = RequestType.Post(parameters),
        withAccessToken = true,
    )

/**
 * withAccessToken is false, so collections, genres and multi-cards are requested without the
 * client's token, unlike the client-specific calls.
 */
private suspend fun RefreshClient.kidsCollectionRequest(
    id: Int,
    age: Int,
    count: Int,
    page: Int,
) = request<PileModelNet>(
    path = Path.EndpointPath("api/kids/collections/$id"),
    requestType = RequestType.Get,
    requestHeaders = hashMapOf("api-version" to "5.2"),
    params = hashMapOf(
        "age" to age,
        "page" to page,
        "count" to count,
    ),
    withAccessToken = false,
)

/**
 * The feed is the only call here on api-version 6.2; the others that send the header use 5.2.
 * Changing it can change the shape KidsFeedModelNet must parse.
 */
private suspend fun RefreshClient.kidsFeedRequest(
    age: Int,
    count: Int,
    page: Int,
) = request<KidsFeedModelNet>(
    path = Path.EndpointPath("api/kids/feed"),
    requestType = RequestType.Get,
    requestHeaders = hashMapOf("api-version" to "6.2"),
    params = hashMapOf(
        "age" to age,
        "count" to count,
        "page" to page,
    ),
    withAccessToken = true,
)

private suspend fun RefreshClient.kidsGenresRequest(age: Int) = request<SearchOutputModelNet<KidsGenreModelNet>>(
    path = Path.EndpointPath("api/kids/genres"),
    requestType = RequestType.Get,
    params = hashMapOf("age" to age),
    withAccessToken = false,
)

private suspend fun RefreshClient.multiCardRequest(id: Int, age: Int) = request<KidsMultiBookModelNet>(
    path = Path.EndpointPath("api/kids/books/multi/$id"),
    requestType = RequestType.Get,
    requestHeaders = hashMapOf("api-version" to "5.2"),
    params = hashMapOf("age" to age),
    withAccessToken = false,
)
