/*
 * Calls the server's kids endpoints. KidsClient forwards each public call to a private
 * RefreshClient extension that sets the path, HTTP method, optional api-version header, query
 * parameters and token use. Each of those goes through the shared generic request function. That
 * function waits on the token observer for a Valid token, sends the call through the base Ktor
 * client, and wraps the status and decoded body in a ResultNet. A newer token emission restarts
 * the attempt in flight, and the first non-null result ends the wait.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telvolin.books.octopus.network.entity.request.enum_.BookSortOrderNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteCommonModelNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteReadBookModelNet
import ru.telvolin.books.octopus.network.entity.request.kids.SaveKidsModeModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchBookInputModelNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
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

/**
 * Resolves to the first non-null outcome of a request attempt. An attempt yields null when the
 * validation is not Valid, or when its run was cancelled while the caller is still active;
 * collection then goes on with the next token emission. Because of this, even calls with
 * withAccessToken false are not sent until the observer reports a Valid token.
 */
private suspend inline fun <reified BODY> RefreshClient.request(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String> = emptyMap(),
    withAccessToken: Boolean,
): ResultNet<BODY>? {
    // Captured outside the flow so the cancellation handler below checks the caller's coroutine.
    // Inside the flow it would check the mapLatest block, which is cancelled whenever a newer
    // token arrives.
    val context = coroutineContext
    // mapLatest cancels the running attempt when the observer emits again, so a request under a
    // stale token is dropped and resent with the new one. first() then cancels the upstream
    // collection once one result gets through.
    return ktorClient
        .tokenObserver(isNeedCheckRefresh = true)
        .mapLatest { requestValidation: RequestValidation ->
            val token = (requestValidation as? RequestValidation.Valid ?: return@mapLatest null).token

            try {
                // prepareRequest receives the token taken from this emission rather than any
                // stored one, so a restarted attempt sends the refreshed value.
                val response: HttpResponse = ktorClient.baseHttpClient.request {
                    prepareRequest(
                        path = path,
                        requestType = requestType,
                        contentType = ContentType.Application.Json,
                        timeoutInfo = timeoutInfo,
                        requestHeaders = requestHeaders,
                        params = params,
                        withAccessToken = withAccessToken,
                        logger = ktorClient.appLogger,
                        defaultHeaders = ktorClient.defaultHeaders,
                        hostUrl = ktorClient.hostUrl,
                        accessToken = token,
                    )
                }

                // Ktor timestamps are in milliseconds, so a request sent at 1000 and answered at
                // 1250 is reported below as a 250 ms duration.
                val responseTime = response.responseTime.timestamp
                val requestTime = response.requestTime.timestamp

                // Failures while reading the body are reported inside the result, not via onGetException.
                try {
                    val code = response.status.toStatusCode()
                    // The body is decoded as a nullable BaseResponseNet envelope around BODY, so
                    // the endpoint functions name only the inner payload type.
                    val resultNet: ResultNet<BODY> = ResultNet(
                        statusCode = code,
                        response = response.body<BaseResponseNet<BODY>?>(),
                    )

                    // Runs only after the body has decoded, so the URL and duration are reported
                    // for decoded responses and never for those that end in the catch below.
                    ktorClient.onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            responseTime - requestTime,
                        ),
                    )

                    return@mapLatest resultNet
                } catch (e: Throwable) {
                    // Any Throwable in the block above becomes an error result here, including one
                    // thrown by onSuccessResponse after a successful decode.
                    return@mapLatest ResultNet<BODY>(
                        statusCode = response.status.toStatusCode(),
                        error = e,
                    )
                }
            } catch (e: CancellationException) {
                // Only propagate cancellation when the calling coroutine itself is no longer active.
                if (!context.isActive) throw e
            } catch (e: Exception) {
                // Send-time exceptions other than cancellation are turned into a result by
                // onGetException. If that returns null, filterNotNull drops it and the call keeps
                // waiting for another token emission.
                return@mapLatest ktorClient.onGetException(e)
            }

            // Reached only when a cancellation was swallowed while the caller is still active, for
            // example when mapLatest replaced this attempt. Null lets a later attempt supply the
            // result.
            return@mapLatest null
        }
        .filterNotNull()
        .first()
}

/**
 * Holds no state of its own. Each method returns whatever the matching private request function
 * resolves to, so changes to paths, headers or parameters belong in those functions.
 */
class KidsClient(private val client: RefreshClient) {

    suspend fun getKidsMode() = client.kidsModeRequest()

    /**
     * count and page are optional here and are passed on as nullable strings, while
     * getKidsCollection and getKidsFeed require both as plain Ints.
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

/**
 * Sent without an api-version header, like the modes save and the two book saves.
 */
private suspend fun RefreshClient.kidsModeRequest() = request<ExtendedKidsModelNet>(
    path = Path.EndpointPath("api/kids/clients/modes"),
    requestType = RequestType.Get,
    withAccessToken = true,
)

/**
 * The search filters travel as the POST body, not as query parameters.
 */
private suspend fun RefreshClient.kidsBookSearchResultRequest(parameters: SearchBookInputModelNet) =
    request<BookSearchResultNet>(
        path = Path.EndpointPath("api/kids/books/search"),
        requestType = RequestType.Post(parameters),
        requestHeaders = hashMapOf("api-version" to "5.2"),
        withAccessToken = true,
    )

/**
 * The sort order is fixed to CREATED and sent as whatever kotlinx Json encodes for that constant,
 * so a change to its serializer changes this query value.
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
 * The path segment is clientReadType encoded with kotlinx Json through its id serializer, so it is
 * the bare id (READ gives read/1): renumbering an id changes the URL, renaming a constant does not.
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
 * Saves go to the same path as the GET above and differ from it only by method. EmptyObj is the
 * body type expected back.
 */
private suspend fun RefreshClient.setKidsClientBooksRequest(list: List<SaveFavoriteCommonModelNet>) =
    request<EmptyObj>(
        path = Path.EndpointPath("api/kids/clients/books"),
        requestType = RequestType.Post(list),
        withAccessToken = true,
    )

/**
 * Posts to the read path without the clientReadType segment that the matching GET appends.
 */
private suspend fun RefreshClient.setKidsClientReadBooksRequest(
    list: List<SaveFavoriteReadBookModelNet>
) = request<EmptyObj>(
    path = Path.EndpointPath("api/kids/clients/books/read"),
    requestType = RequestType.Post(list),
    withAccessToken = true,
)

/**
 * Unlike the two book saves, this call decodes its response body as Unit instead of EmptyObj.
 */
private suspend fun RefreshClient.setKidsModeRequest(parameters: SaveKidsModeModelNet) =
    request<Unit>(
        path = Path.EndpointPath("api/kids/clients/modes"),
        requestType = RequestType.Post(parameters),
        withAccessToken = true,
    )

/**
 * Marked withAccessToken false, yet it still waits on the token observer inside request before it
 * is sent. Page and count are passed as Ints, not strings.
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
 * The only call here pinned to api-version 6.2; every other call that sets the header uses 5.2.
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

/**
 * Sends no api-version header and no access token. The genres arrive wrapped in the generic
 * SearchOutputModelNet.
 */
private suspend fun RefreshClient.kidsGenresRequest(age: Int) = request<SearchOutputModelNet<KidsGenreModelNet>>(
    path = Path.EndpointPath("api/kids/genres"),
    requestType = RequestType.Get,
    params = hashMapOf("age" to age),
    withAccessToken = false,
)

/**
 * The id goes into the path and the age into the query, with api-version 5.2 and no access token.
 */
private suspend fun RefreshClient.multiCardRequest(id: Int, age: Int) = request<KidsMultiBookModelNet>(
    path = Path.EndpointPath("api/kids/books/multi/$id"),
    requestType = RequestType.Get,
    requestHeaders = hashMapOf("api-version" to "5.2"),
    params = hashMapOf("age" to age),
    withAccessToken = false,
)
