/*
 * Fetches the publisher modal dialog for a content id from ModalDialogGateway. The gateway call
 * runs on Dispatchers.IO, and the gateway's BaseResponseKmm is returned unchanged.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.modal.PublisherModalKmm
import ru.telvolin.books.octopus.gateway.ModalDialogGateway

class ModalDialogsRepository(private val modalDialogGateway: ModalDialogGateway) {

    suspend fun getPublisherModalDialog(contentId: Int): BaseResponseKmm<PublisherModalKmm> = withContext(Dispatchers.IO) {
        modalDialogGateway.getPublisherModalDialog(contentId)
    }
}
