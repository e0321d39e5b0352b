/*
 * Sends the app's search and filter-catalog calls to the backend and wraps each outcome in a
 * ResultNet. Each SearchClient method builds a deferred request with executeRequest and hands it
 * to refreshToken.prepareRequestWithResult, so no HTTP exchange starts until that lambda is
 * invoked. When it runs, the lambda watches the KtorClient token flow. For every emitted
 * validation, validatedRequest either skips it, when it is not Valid, or performs one exchange
 * with the token it carries. The first non-null ResultNet ends the wait, and a newer emission
 * cancels a request still in flight.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchBaseFilterInputModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchBookInputModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchGenreInputModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchPersonInputModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchPublisherInputModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchSequenceInputModelNet
import ru.telvolin.books.octopus.network.entity.request.search.SearchSuggestionInputModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.book.BookSearchResultNet
import ru.telvolin.books.octopus.network.entity.response.search.filters.GenreTreeModelNet
import ru.telvolin.books.octopus.network.entity.response.search.filters.LanguageGroupsModelNet
import ru.telvolin.books.octopus.network.entity.response.search.filters.PublisherGroupsModelNet
import ru.telvolin.books.octopus.network.entity.response.search.newSearch.SearchResultsModelNet
import ru.telvolin.books.octopus.network.entity.response.search.person.SearchPersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceModelNet
import ru.telvolin.books.octopus.network.entity.response.search.suggestions.SuggestionsResultNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Has one suspend function per search endpoint, all sharing the same RefreshClient and differing
 * only in path, decoded model type, HTTP method and the optional api-version header. The three
 * catalog lookups at the top use GET with no body. The ten searches below POST their input model
 * as the request body.
 */
class SearchClient(private val client: RefreshClient) {
    /**
     * The type argument given to executeRequest is the model T decoded from BaseResponseNet<T>.
     * What the method finally returns is whatever prepareRequestWithResult makes of the deferred
     * ResultNet<T>.
     */
    suspend fun getGenresTreeResult() = client.refreshToken.prepareRequestWithResult(
        client.executeRequest<GenreTreeModelNet>(Path.EndpointPath("api/genres/tree"))
    )

    suspend fun getLanguageGroupsResult() = client.refreshToken.prepareRequestWithResult(
        client.executeRequest<LanguageGroupsModelNet>(Path.EndpointPath("api/languages/groups"))
    )

    suspend fun getPublisherGroupsResult() = client.refreshToken.prepareRequestWithResult(
        client.executeRequest<PublisherGroupsModelNet>(Path.EndpointPath("api/publishers/groups"))
    )

    suspend fun getAuthorsSearchResult(parameters: SearchBaseFilterInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchOutputModelNet<SearchPersonModelNet>>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/authors/search")
            )
        )

    /**
     * api-version is sent as 5.2 here and for collections, and as 6.0 for the combined search.
     * Endpoints without requestHeaders pass an empty map, leaving only the defaultHeaders handed
     * to prepareRequest.
     */
    suspend fun getBookSearchResult(parameters: SearchBookInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<BookSearchResultNet>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/books/search"),
                requestHeaders = hashMapOf("api-version" to "5.2")
            )
        )

    suspend fun getCollectionsSearchResult(parameters: SearchBaseFilterInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchOutputModelNet<GeneralPileModelNet>>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/collections/search"),
                requestHeaders = hashMapOf("api-version" to "5.2")
            )
        )

    suspend fun getGenresSearchResult(parameters: SearchGenreInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchOutputModelNet<BaseGenreModelNet>>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/genres/search")
            )
        )

    suspend fun getPersonSearchResult(parameters: SearchPersonInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchOutputModelNet<SearchPersonModelNet>>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/persons/search")
            )
        )

    suspend fun getPublisherSearchResult(parameters: SearchPublisherInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchOutputModelNet<BasePublisherModelNet>>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/publishers/search")
            )
        )

    suspend fun getReadersSearchResult(parameters: SearchBaseFilterInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchOutputModelNet<BasePersonModelNet>>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/readers/search")
            )
        )

    /**
     * Takes the same SearchBookInputModelNet as getBookSearchResult but posts it to api/search and
     * decodes a SearchResultsModelNet instead of a BookSearchResultNet.
     */
    suspend fun getSearchResult(parameters: SearchBookInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchResultsModelNet>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/search"),
                requestHeaders = hashMapOf("api-version" to "6.0")
            )
        )

    suspend fun getSearchSuggestionsResult(parameters: SearchSuggestionInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SuggestionsResultNet>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/search/suggestions")
            )
        )

    suspend fun getSequencesSearchResult(parameters: SearchSequenceInputModelNet) =
        client.refreshToken.prepareRequestWithResult(
            client.executeRequest<SearchOutputModelNet<SearchSequenceModelNet>>(
                requestType = RequestType.Post(parameters),
                path = Path.EndpointPath("api/sequences/search")
            )
        )
}

/**
 * Returns a lambda rather than a result, so the request starts only when it is called, and calling
 * it again starts a fresh attempt. mapLatest runs validatedRequest for each token state, and a new
 * emission cancels the previous run. filterNotNull drops skipped attempts, and first() returns the
 * first real result and stops collecting. If no Valid state is ever emitted, the call stays
 * suspended until one arrives or the caller is cancelled. Every SearchClient call keeps the
 * defaults for timeout, params and withAccessToken (false).
 */
private inline fun <reified T> RefreshClient.executeRequest(
    path: Path,
    requestType: RequestType = RequestType.Get,
    timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(),
    requestHeaders: Map<String, String> = emptyMap(),
    params: Map<String, String> = emptyMap(),
    withAccessToken: Boolean = false
): suspend () -> ResultNet<T> = { ktorClient.tokenObserver(true).mapLatest(ktorClient.validatedRequest<T>(path, requestType, timeoutInfo, requestHeaders, params, withAccessToken)).filterNotNull().first() }

@PublishedApi
internal inline fun <reified T> KtorClient.validatedRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): suspend (RequestValidation) -> ResultNet<T>? = request@{ validation ->
    val valid = validation as? RequestValidation.Valid ?: return@request null
    val token = valid.token

    try {
        val httpClient = baseHttpClient
        val builder = HttpRequestBuilder()
        // Receives the path, method and body, JSON content type, timeout, headers, query params,
        // withAccessToken flag, logger, default headers, hostUrl and token in one call. The filled
        // builder is then run on baseHttpClient through HttpStatement.
        builder.prepareRequest(
            path, requestType, ContentType.Application.Json, timeoutInfo, requestHeaders, params, withAccessToken,
            appLogger, defaultHeaders, hostUrl, token
        )
        // If sending fails here, no response exists, so the inner try is skipped and the failure
        // lands in the outer catch blocks below.
        val response = HttpStatement(builder, httpClient).execute()
        // Once a response exists, any failure while decoding or reporting becomes a ResultNet that
        // holds the HTTP status and the error. This way the caller still sees the status code.
        try {
            val status = response.status.toStatusCode()
            val body = response.body<BaseResponseNet<T>?>()
            // Called for every decoded response, whatever its status. The duration is the
            // difference of two millisecond timestamps: sent at 1000 and received at 1250 gives
            // 250.
            onSuccessResponse(
                ResponseInfoNet(
                    response.request.url.toString(),
                    response.responseTime.timestamp - response.requestTime.timestamp
                )
            )
            ResultNet(status, body)
        } catch (e: Throwable) {
            ResultNet(response.status.toStatusCode(), error = e)
        }
    } catch (e: CancellationException) {
        // Cancellation is propagated only when the calling coroutine itself was cancelled
        if (!currentCoroutineContext().isActive) throw e
        // When mapLatest cancels this run for a newer token emission, the context is inactive and
        // the exception is rethrown above. Any other cancellation, thrown from inside the client
        // while this coroutine is still active, yields null, so executeRequest keeps waiting for
        // the next emission instead of failing.
        null
    } catch (e: Exception) {
        // Failures before a response exists, such as building or sending the request, go to
        // onGetException. Its nullable result becomes this attempt's value, and a null again lets
        // executeRequest wait for the next emission. Throwables that are not Exceptions are not
        // caught here and propagate to the caller.
        onGetException(e)
    }
}
