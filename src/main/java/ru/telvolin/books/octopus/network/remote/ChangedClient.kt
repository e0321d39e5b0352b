/*
 * Posts a batch of content update records to the changed-books endpoint through the injected
 * RefreshClient and returns its wrapped result.
 */
package ru.telvolin.books.octopus.network.remote

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.updates.ContentListUpdatesModelNet
import ru.telvolin.books.octopus.network.entity.response.updates.ContentUpdatesModelNet
import ru.telvolin.books.octopus.network.tools.RequestType

class ChangedClient(
    private val client: RefreshClient
) {

    suspend fun updateContent(
        contentUpdate: List<ContentUpdatesModelNet>
    ): ResultNet<ContentListUpdatesModelNet> {
        // The whole list goes as the body of a single POST, and the type argument sets the reply
        // type inside ResultNet.
        return client.request<ContentListUpdatesModelNet>(
            path = Path.EndpointPath("api/books/changed"),
            requestType = RequestType.Post(contentUpdate),
        )
    }
}
