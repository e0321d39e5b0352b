/*
 * Sends the payment and subscription HTTP calls of the app through a RefreshClient. The top-level
 * extension runs one tariffication PUT by hand: it watches the token flow, builds and executes a
 * request for each valid token, and returns the first non-null result, while mapLatest cancels a
 * request still in flight when a newer token arrives. PaymentClient holds no state besides the
 * client. Each of its methods fixes an endpoint path, HTTP method, timeout, headers, parameters
 * and token use, passes them to client.request, and returns that call's ResultNet unchanged.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.entity.response.base.ResultModelNet
import ru.telvolin.books.octopus.network.entity.response.payment.ClientsPurchasesSessionNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.ClientSubscriptionBillingTypesModelNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionListModelNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsBannerNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsItemsListModelNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogModelNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.ClientOfferNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe.SubscribeNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe.SubscriptionCheckNet

/**
 * Выполняет запрос с действующим токеном доступа и возвращает результат с кодом ответа.
 */
suspend fun RefreshClient.clientSubscriptionsTarifficationPut(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<EmptyObj> {
    // The caller's context is captured outside the flow so the CancellationException handler can
    // tell two cases apart. If the caller itself was cancelled, the exception is rethrown. If only
    // this mapLatest block was cancelled because a newer token arrived, the result is skipped.
    val context = coroutineContext
    // Token states that are not Valid map to null, and filterNotNull drops them. So first()
    // suspends until some valid token produces a result. If the flow completes before that,
    // first() throws NoSuchElementException.
    return ktorClient.tokenObserver(true)
        .mapLatest { validAccessToken ->
            (validAccessToken as? RequestValidation.Valid)?.let { action ->
                val token = action.token
                // The token is taken from this emission, not read again later, so a request that
                // mapLatest has not cancelled always carries the token it was started with.
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    // Builds a JSON request. The last three arguments are positional: the client's
                    // default headers, the host URL and the current token.
                    builder.prepareRequest(
                        path = path,
                        requestType = requestType,
                        contentType = ContentType.Application.Json,
                        timeoutInfo = timeoutInfo,
                        requestHeaders = requestHeaders,
                        params = params,
                        withAccessToken = withAccessToken,
                        logger = ktorClient.appLogger,
                        ktorClient.defaultHeaders,
                        ktorClient.hostUrl,
                        token,
                    )
                    // A fresh HttpStatement is executed for every valid token. When a token
                    // changes mid-call, the old request is cancelled and a new one is sent with
                    // the new token.
                    val response = HttpStatement(builder, httpClient).execute()

                    val timing = response.responseTime.timestamp - response.requestTime.timestamp
                    // runCatching covers status conversion, body deserialization and the success
                    // callback. Once an HTTP response exists, any failure still yields a ResultNet
                    // that carries the real status code together with the error, instead of
                    // reaching the generic exception branch below.
                    runCatching {
                        // The body is read as a nullable BaseResponseNet, so a response with an
                        // empty or null payload can still produce a result.
                        ResultNet(
                            statusCode = response.status.toStatusCode(),
                            response = response.body<BaseResponseNet<EmptyObj>?>(),
                        ).also {
                            // Success is reported only after the body has parsed. The duration is
                            // the difference of the two GMTDate timestamps in milliseconds, so a
                            // request sent at 1000 and answered at 1250 is reported as 250.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                                ),
                            )
                        }
                    }.getOrElse { ResultNet(statusCode = response.status.toStatusCode(), error = it) }
                } catch (e: CancellationException) {
                    // Cancelled by a newer token while the caller is still active: skip this result
                    if (!context.isActive) throw e
                    // Returning null lets filterNotNull discard this attempt, and the result from
                    // the newer token's request is awaited instead.
                    null
                } catch (e: Exception) {
                    // Network, timeout and request-building failures are converted by
                    // onGetException. Whatever it returns is emitted, so a non-null value becomes
                    // the final result of this call.
                    ktorClient.onGetException(e)
                }
            }
        }
        .filterNotNull()
        .first()
}

/**
 * Stateless facade over RefreshClient. Methods may be called in any order and concurrently, since
 * each one builds its own request arguments.
 */
class PaymentClient(
    private val client: RefreshClient,
) {

    /**
     * Authorized GET of the current client's subscriptions, pinned to API version 5.1 by header.
     */
    suspend fun getClientSubscriptions(): ResultNet<SubscriptionListModelNet> =
        client.request<SubscriptionListModelNet>(
            path = Path.EndpointPath(path = "api/clients/subscriptions"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            requestHeaders = mapOf("api-version" to "5.1"),
            params = emptyMap(),
            withAccessToken = true
        )

    /**
     * The subscription id goes into params, not the path, on the plural "billingtypes" endpoint.
     * The PUT below uses the singular "billingtype" endpoint.
     */
    suspend fun clientSubscriptionBillingTypesGet(clientSubscriptionId: Int): ResultNet<ClientSubscriptionBillingTypesModelNet> =
        client.request<ClientSubscriptionBillingTypesModelNet>(
            path = Path.EndpointPath(path = "api/clients/subscriptions/billingtypes"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            params = mapOf("clientSubscriptionId" to clientSubscriptionId),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * The book id is interpolated into the path. No access token is sent, so the request does not
     * depend on a logged-in user.
     */
    suspend fun getClientOffer(bookId: Int): ResultNet<ClientOfferNet> =
        client.request<ClientOfferNet>(
            path = Path.EndpointPath(path = "api/clients/offers/$bookId"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            requestHeaders = mapOf("api-version" to "5.1"),
            params = emptyMap(),
            withAccessToken = false
        )

    /**
     * Anonymous GET with no parameters or extra headers, using the default timeout.
     */
    suspend fun getSubscriptionBanner(): ResultNet<SubscriptionsBannerNet> =
        client.request<SubscriptionsBannerNet>(
            path = Path.EndpointPath(path = "api/subscriptions/banner"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            params = emptyMap(),
            requestHeaders = emptyMap(),
            withAccessToken = false
        )

    /**
     * Anonymous catalogue of subscriptions, using API version 5.1 like the other versioned calls.
     */
    suspend fun getSubscriptions(): ResultNet<SubscriptionsItemsListModelNet> =
        client.request<SubscriptionsItemsListModelNet>(
            path = Path.EndpointPath(path = "api/subscriptions"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            requestHeaders = mapOf("api-version" to "5.1"),
            params = emptyMap(),
            withAccessToken = false
        )

    /**
     * Anonymous request for the preview-end modal. The caller's timezone offset is passed
     * alongside the book id as a parameter.
     */
    suspend fun previewPayModalGet(bookId: Int, timezoneOffset: Int): ResultNet<FragmentEndDialogModelNet> =
        client.request<FragmentEndDialogModelNet>(
            path = Path.EndpointPath(path = "api/ui/modals/preview"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            requestHeaders = mapOf("api-version" to "5.1"),
            params = mapOf("bookId" to bookId, "timezoneOffset" to timezoneOffset),
            withAccessToken = false
        )

    /**
     * With a null receipt, Post gets a null body. Otherwise the body is a map with the single key
     * "receipt". The timeout is raised to 30 seconds, and the ids travel in params.
     */
    suspend fun subscribe(subscriptionId: Int, billingTypeId: Int, receipt: String?): ResultNet<SubscribeNet> =
        client.request<SubscribeNet>(
            path = Path.EndpointPath(path = "api/clients/subscriptions"),
            requestType = RequestType.Post(requestBody = receipt?.let { hashMapOf("receipt" to receipt) }),
            timeoutInfo = RequestTimeout.Builder()
                .setRequestTimeout(secs = 30)
                .build(),
            params = mapOf("subscriptionId" to subscriptionId, "billingTypeId" to billingTypeId),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * Authorized GET that sends the same subscription and billing-type pair as subscribe.
     */
    suspend fun subscriptionCheck(subscriptionId: Int, billingTypeId: Int): ResultNet<SubscriptionCheckNet> =
        client.request<SubscriptionCheckNet>(
            path = Path.EndpointPath(path = "api/subscriptions/check"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            params = mapOf("subscriptionId" to subscriptionId, "billingTypeId" to billingTypeId),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * Changes the billing type of an existing subscription. Both ids go in the PUT body rather
     * than in params.
     */
    suspend fun clientSubscriptionBillingTypesPut(
        clientSubscriptionId: Int,
        billingTypeId: Int
    ): ResultNet<EmptyObj> =
        client.request<EmptyObj>(
            path = Path.EndpointPath(path = "api/clients/subscriptions/billingtype"),
            requestType = RequestType.Put(
                requestBody = mapOf(
                    "clientSubscriptionId" to clientSubscriptionId,
                    "billingTypeId" to billingTypeId
                )
            ),
            timeoutInfo = RequestTimeout.Builder().build(),
            params = emptyMap(),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * Same endpoint and body as the top-level extension, but this version goes through
     * client.request rather than the hand-built token-flow request.
     */
    suspend fun clientSubscriptionsTarifficationPut(subscriptionId: Int): ResultNet<EmptyObj> =
        client.request<EmptyObj>(
            path = Path.EndpointPath(path = "api/clients/subscriptions/tariffication"),
            requestType = RequestType.Put(requestBody = mapOf("subscriptionId" to subscriptionId)),
            timeoutInfo = RequestTimeout.Builder().build(),
            params = emptyMap(),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * When promoCode is null, the map still contains the "promocode" key with a null value. How
     * that entry is sent is decided by client.request.
     */
    suspend fun clientsPurchasesSessionPost(
        contentId: Int,
        promoCode: String?
    ): ResultNet<ClientsPurchasesSessionNet> =
        client.request<ClientsPurchasesSessionNet>(
            path = Path.EndpointPath(path = "api/clients/purchases/sessions/$contentId"),
            requestType = RequestType.Post(),
            timeoutInfo = RequestTimeout.Builder().build(),
            params = hashMapOf("promocode" to promoCode),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * Same path as the subscriptions GET and POST, told apart only by the DELETE method. The id
     * goes in params.
     */
    suspend fun deleteClientSubscription(clientSubscriptionId: Int): ResultNet<SubscribeNet> =
        client.request<SubscribeNet>(
            path = Path.EndpointPath("api/clients/subscriptions"),
            requestType = RequestType.Delete(),
            timeoutInfo = RequestTimeout.Builder().build(),
            params = mapOf("clientSubscriptionId" to clientSubscriptionId),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * POST with no body. The book id in the path is the only input.
     */
    suspend fun purchaseByCoins(bookId: Int): ResultNet<EmptyObj> =
        client.request<EmptyObj>(
            path = Path.EndpointPath("api/clients/purchases/coins/$bookId"),
            requestType = RequestType.Post(),
            timeoutInfo = RequestTimeout.Builder().build(),
            params = emptyMap(),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )

    /**
     * Sends the store receipt and product id in the body. Like subscribe, it uses a 30-second
     * request timeout instead of the builder default.
     */
    suspend fun clientsPurchasesInApp(
        bookId: Int,
        receipt: String,
        productId: String
    ): ResultNet<ResultModelNet> =
        client.request<ResultModelNet>(
            path = Path.EndpointPath("api/clients/purchases/inapp/$bookId"),
            requestType = RequestType.Post(requestBody = mapOf("receipt" to receipt, "productId" to productId)),
            timeoutInfo = RequestTimeout.Builder().setRequestTimeout(secs = 30).build(),
            params = emptyMap(),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )
}
