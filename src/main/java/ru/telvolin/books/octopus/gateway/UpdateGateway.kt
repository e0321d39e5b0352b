/*
 * Fetches updates through the injected UpdateClient and returns them as
 * BaseResponseKmm<UpdateModelKmm>. The single suspend method makes one client request, then gives
 * the base toKmm an inline mapper for the payload.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.updates.UpdateModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.updates.toKmm
import ru.telvolin.books.octopus.network.entity.response.updates.UpdateModelNet
import ru.telvolin.books.octopus.network.remote.UpdateClient

class UpdateGateway(private val client: UpdateClient) {

    suspend fun getUpdates(): BaseResponseKmm<UpdateModelKmm> {
        val result = client.getUpdates()
        // The inline Function1 leaves a null payload as null and converts any other payload with
        // the updates toKmm extension.
        return result.toKmm(
            object : Function1<UpdateModelNet?, UpdateModelKmm?> {
                override fun invoke(model: UpdateModelNet?): UpdateModelKmm? =
                    model?.toKmm()
            }
        )
    }
}
