/*
 * Sends and reads a user's reading statistics through the injected client. One call POSTs the time
 * spent, with an optional book id and a time offset, and expects an empty body. The other GETs
 * reading statistics for a given time offset. Both calls are suspend functions that pass their
 * arguments as a params map and request the access token.
 */
package ru.telvolin.books.octopus.network.remote

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.statistics.ClientStatisticReadingModelNet
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * The class keeps no state besides the client, so each call depends only on its arguments and on
 * the shared client. Callers must run it inside a coroutine.
 */
class UserStatisticClient(private val client: RefreshClient) {

    /**
     * Sync time of consuming user content
     */
    suspend fun synchronizeUserContentConsumptionTime(
        bookId: Int?,
        spentTime: Int,
        timeOffset: Int
    ) = client.request<EmptyObj>(
        path = Path.EndpointPath(path = "api/clients/statistics/time"),
        requestType = RequestType.Post(),
        params = hashMapOf(
            "bookId" to bookId,
            "spentTime" to spentTime,
            "timeOffset" to timeOffset
        ),
        withAccessToken = true
    )

    /**
     * Get client statistics reading
     */
    suspend fun getClientStatisticReading(timeOffset: Int) =
        client.request<ClientStatisticReadingModelNet>(
            path = Path.EndpointPath(path = "api/clients/statistics/reading"),
            requestType = RequestType.Get,
            params = hashMapOf(
                "timeOffset" to timeOffset
            ),
            withAccessToken = true
        )
}
