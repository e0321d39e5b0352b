/*
 * Turns file requests through the gateway into a link model or a stream of download states. Each
 * download flow launches the transfer in a coroutine and sends Started, then InProgress for every
 * byte-count callback, then Done or Error, and then closes. That closing ends the otherwise open
 * callbackFlow.
 */
package ru.telvolin.books.interactors

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.ContentFileLinkModel
import ru.telvolin.books.entity.pojo.download.DownloadFileState
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class ContentFilesInteractor internal constructor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    /**
     * Загружает URL по идентификатору файла
     */
    suspend fun loadUrlByFileId(fileId: Int): ContentFileLinkModel {
        // The link comes from the gateway, its response is checked by responseInfoNotNull, and its
        // data is mapped by toAppData.
        return octopusErrorToThrowable(logger) {
            octopus.contentFilesGateway.getContentFileDataLink(fileId)
                .responseInfoNotNull(logger)
                .data
                .toAppData()
        }
    }

    /**
     * Скачивает файл
     * В промежуточных состояниях возвращает прогресс загрузки
     * [DownloadFileState.InProgress]
     */
    fun downloadFile(fileId: Int, filePath: String): Flow<DownloadFileState> = callbackFlow {
        // The work runs in a child coroutine so that awaitClose below can keep the flow open until
        // close is called.
        launch {
            send(DownloadFileState.Started)
            try {
                octopusErrorToThrowable(logger) {
                    // Each progress callback suspends on send, so a slow collector holds back the
                    // callback instead of losing progress.
                    octopus.contentFilesGateway.downloadFileFromUrl(fileId, filePath) { readBytes ->
                        this@callbackFlow.send(DownloadFileState.InProgress(readBytes))
                    }
                    // Done is sent only when the download returns without throwing.
                    trySendBlocking(DownloadFileState.Done)
                }
            } catch (ce: Exception) {
                // Any Exception escaping the wrapped block becomes an Error element rather than
                // failing the flow.
                trySendBlocking(DownloadFileState.Error(ce))
            }
            close()
        }
        // Suspends until close above runs or the collector cancels.
        awaitClose()
    }.distinctUntilChanged()

    /**
     * Скачивает файл школьного контента
     * В промежуточных состояниях возвращает прогресс загрузки [DownloadFileState.InProgress]
     */
    fun downloadSchoolFile(
        contentId: Int,
        isFull: Boolean,
        filePath: String,
    ): Flow<DownloadFileState> = callbackFlow {
        // Same sequence through schoolGateway, without distinctUntilChanged, so repeated equal
        // states reach the collector.
        launch {
            send(DownloadFileState.Started)
            try {
                octopusErrorToThrowable(logger) {
                    octopus.schoolGateway.downloadFile(contentId, isFull, filePath) { readBytes ->
                        this@callbackFlow.send(DownloadFileState.InProgress(readBytes))
                    }
                    trySendBlocking(DownloadFileState.Done)
                }
            } catch (ce: Exception) {
                trySendBlocking(DownloadFileState.Error(ce))
            }
            close()
        }
        awaitClose()
    }
}
