/*
 * Fetches the publisher modal dialog for one content id from the client. It converts the client
 * response into a BaseResponseKmm with a body mapper.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.modal.PublisherModalKmm
import ru.telvolin.books.octopus.mappers.request.modal.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.remote.ModalDialogClient

public class ModalDialogGateway(
    private val modalDialogClient: ModalDialogClient,
) {

    /**
     * Получить модальное окно издателя для контента.
     */
    public suspend fun getPublisherModalDialog(
        contentId: Int,
    ): BaseResponseKmm<PublisherModalKmm> {
        val response = modalDialogClient.getPublisherModalDialog(contentId)
        // The body may be null; the safe call passes null through instead of mapping it to
        // PublisherModalKmm.
        return response.toKmm { it?.toKmm() }
    }
}
