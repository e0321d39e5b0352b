/*
 * Sends a list of content updates through ChangedClient and returns the items from the response.
 * Each update is converted to its network form with toNet before the call, and the returned items
 * are converted back afterwards.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.update.ContentUpdateModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.mappers.request.update.toKmm
import ru.telvolin.books.octopus.mappers.request.update.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.remote.ChangedClient

class ChangedGateway(
    private val changedClient: ChangedClient
) {
    suspend fun updateContent(
        contentUpdate: List<ContentUpdateModelKmm>
    ): BaseResponseKmm<List<ContentUpdateModelKmm>> {
        return changedClient.updateContent(contentUpdate.map { it.toNet() }).toKmm {
            // A null payload or a null item list gives null data, and any item whose mapping
            // returns null is dropped by mapNotNull.
            it?.items?.mapNotNull { item -> item.toKmm() }
        }
    }
}
