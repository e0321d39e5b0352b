/*
 * Fetches and saves the user's epub notes on one remote endpoint, each call going through the
 * token-refreshing client. Both methods first build a fixed path, query map, headers and a default
 * timeout. Inside refreshToken.prepareRequestWithResult they then collect the Ktor client's token
 * observer, turning each token state into one request attempt with mapLatest. An attempt yields
 * null when the token is not valid or the attempt itself was cancelled, and
 * filterNotNull().first() returns the first real result and stops collecting. The two methods
 * share this shape and differ in HTTP method, body type and api-version.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.enum_.NotesSortOrderNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteNoteModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientNoteBookListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Token refreshed client to work with network notes storage
 * */
class UserNotesClient(private val client: RefreshClient) {

    /**
     * Get user notes saved in cloud storage
     *
     * @param sortOrder defines way notes should be sorted
     * @param noPreview get notes without previews
     * @param bookId id of the book
     * @param count amount of items in list page
     * @param page number of list page
     * */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getClientNotes(
        sortOrder: NotesSortOrderNet = NotesSortOrderNet.UPDATED,
        noPreview: Boolean?,
        bookId: Int?,
        count: Int?,
        page: Int?,
    ): ResultNet<ClientNoteBookListModelNet> {
        // The same endpoint is used for saving; here it is read with GET.
        val path = Path.EndpointPath("api/clients/notes/epub")
        // sortOrder goes through Json.encodeToString, so the query carries the enum's JSON
        // encoding, not its Kotlin name; the optional filters stay null when the caller passes
        // null.
        val queryMap: HashMap<String, String?> = hashMapOf(
            "sortOrder" to Json.encodeToString(sortOrder),
            "bookId" to bookId?.toString(),
            "page" to page?.toString(),
            "count" to count?.toString(),
            "withoutPreview" to noPreview?.toString(),
            "api-version" to "6.1",
        )
        // The api-version is sent both as a header and as the query parameter above, and must
        // match it.
        val headers: HashMap<String, String> = hashMapOf(
            "api-version" to "6.1",
        )
        val type = RequestType.Get
        // A builder with no settings gives the default request timeout.
        val timeout = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside the flow so the catch below can tell cancellation of this whole
            // call from cancellation of a single mapLatest attempt.
            val context = coroutineContext
            // mapLatest cancels an attempt still in flight when a newer token state arrives, which
            // is how a CancellationException can reach the catch below while the caller is still
            // active.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<ClientNoteBookListModelNet>?> { validation ->
                    // without a valid token nothing is requested; wait for the next token state
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        // Fills the builder with method, URL, headers, query, logging and the
                        // current token; it must run before the statement is executed.
                        builder.prepareRequest(
                            path,
                            type,
                            ContentType.Application.Json,
                            timeout,
                            headers,
                            queryMap,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        // Sends the request; network failures thrown here are caught by the outer
                        // handlers, not the inner one.
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            // The body is read with a nullable type, so an empty body gives a
                            // ResultNet with a null response rather than an error.
                            val result = ResultNet(
                                response.status.toStatusCode(),
                                response.call.bodyNullable(
                                    typeInfo<BaseResponseNet<ClientNoteBookListModelNet>?>()
                                ) as BaseResponseNet<ClientNoteBookListModelNet>?,
                            )
                            // Reports the URL and the elapsed time as the difference of the two
                            // timestamps, for example 1250 − 1000 = 250.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // A failure while decoding or inside the success callback keeps the
                            // HTTP status and returns the error in the result instead of throwing.
                            ResultNet(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // rethrow only when the calling coroutine itself was cancelled
                        if (!context.isActive) {
                            throw e
                        }
                        null
                    } catch (e: Exception) {
                        // Any other exception is turned into this attempt's value by the client's
                        // handler.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

    /**
     * Set user notes in cloud storage
     *
     * @param items notes list that should be saved
     * */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun setClientNotes(
        items: List<SaveFavoriteNoteModelNet>
    ): ResultNet<EmptyObj> {
        // Same endpoint as the read; here the notes are sent with POST.
        val path = Path.EndpointPath("api/clients/notes/epub")
        // The items become the request body and are sent as JSON, as the content type passed below
        // says.
        val type = RequestType.Post(items)
        // Saving uses api-version 6.0, unlike the 6.1 used when reading notes.
        val headers: HashMap<String, String> = hashMapOf(
            "api-version" to "6.0",
        )
        val queryMap: HashMap<String, String?> = hashMapOf(
            "api-version" to "6.0",
        )
        val timeout = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Lets the catch below rethrow only when the caller's coroutine is no longer active.
            val context = coroutineContext
            // Each token state starts a fresh POST; a newer state cancels the one still running.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                    // without a valid token nothing is requested; wait for the next token state
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            type,
                            ContentType.Application.Json,
                            timeout,
                            headers,
                            queryMap,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        // Executes the POST; exceptions here fall to the outer catches.
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            // An empty or null body still produces a result carrying the status
                            // code.
                            val result = ResultNet(
                                response.status.toStatusCode(),
                                response.call.bodyNullable(
                                    typeInfo<BaseResponseNet<EmptyObj>?>()
                                ) as BaseResponseNet<EmptyObj>?,
                            )
                            // Successful exchanges are reported with the URL and the elapsed time
                            // between request and response.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // Decoding or callback failures keep the status and attach the error.
                            ResultNet(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // rethrow only when the calling coroutine itself was cancelled
                        if (!context.isActive) {
                            throw e
                        }
                        null
                    } catch (e: Exception) {
                        // Other exceptions become the result through the client's handler.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
