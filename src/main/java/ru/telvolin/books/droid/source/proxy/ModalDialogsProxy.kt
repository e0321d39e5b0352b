/*
 * Fetches the publisher modal dialog for a content id from the Octopus repository and returns it
 * as the app's ServerData of PublisherDialogType inside a Response built by toResult.
 */
package ru.telvolin.books.droid.source.proxy

import kotlin.coroutines.Continuation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.dialogs.toAppData

class ModalDialogsProxy(
    octopus: Octopus,
    private val logger: RemoteLogger
) {

    /**
     * Resolved on first use, so Octopus is asked for the repository only when a dialog is first
     * requested.
     */
    private val repository by lazy {
        octopus.modalDialogsRepository
    }

    /**
     * The repository result passes through responseInfoNotNull with the logger before mapData
     * converts its data to the app model.
     */
    suspend fun getPublisherModalDialogs(contentId: Int): Response<ServerData<PublisherDialogType>> = toResult {
        repository.getPublisherModalDialog(contentId)
            .responseInfoNotNull(logger)
            .mapData { it.toAppData() }
    }

}
