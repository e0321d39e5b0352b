/*
 * Reports content rendering failures to the server by converting each shared-model item to its
 * network form, wrapping the batch in one list model, and mapping the client's response back to a
 * shared response without payload.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.reader.SaveContentRenderingFailModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.mappers.request.reader.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.request.reader.SaveContentRenderingFailListModelNet
import ru.telvolin.books.octopus.network.remote.ReaderClient

public class ReaderGateway(
    private val client: ReaderClient
) {

    public suspend fun sendReaderErrors(items: List<SaveContentRenderingFailModelKmm>): BaseResponseKmm<Unit> {
        // An empty list is not short-circuited and is still sent as an empty batch.
        val saveContentRenderingFails =
            items.map { saveContentRenderingFailModelKmm -> saveContentRenderingFailModelKmm.toNet() }
        val netModel = SaveContentRenderingFailListModelNet(saveContentRenderingFails)
        // The mapping lambda ignores its argument and yields Unit, so no response body data
        // reaches the caller.
        return client.sendReaderErrors(netModel).toKmm { }
    }

}
