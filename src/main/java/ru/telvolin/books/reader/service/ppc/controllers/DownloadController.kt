/*
 * Loads a book's PDF and turns each load stage into events on the reader's shared providers.
 * create watches the full/preview flag and restarts the service's load flow on every change. Each
 * stage is handled by loadPdf together with the flag that started it. A start resets position,
 * page count and reader state. Progress updates the loading state. A finished or already present
 * file has its path resolved, its pages counted and the reader switched to rendering. An error, or
 * a missing path, shows a notification and navigates back.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import java.io.File

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.logger.log
import ru.telvolin.books.reader.countPages
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.DownloadServiceApi
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsEvent
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookAction
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FileEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PageCountState
import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ReadState
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountEventProvider
import ru.telvolin.books.ui.compose.utils.UiText

internal class DownloadController(
    private val content: MediaContentWithAuthors,
    private val downloadService: DownloadServiceApi,
    private val fullProvider: FullObserveProvider,
    private val fileEventProvider: FileEventProvider,
    private val readerStateProvider: ReaderStateEventProvider,
    private val currentReadingBookEventProvider: CurrentReadingBookEventProvider,
    private val inputApi: ComicsReaderInputApi,
    private val readServiceEventProvider: ReadServiceEventProvider,
    private val startPageCountEventProvider: StartPageCountEventProvider,
    private val clew: ComposeClew,
    private val appAnalyticsActionProvider: AppAnalyticsActionProvider,
    private val positionEventProvider: PositionEventProvider,
    private val analyticsApi: ComicsReaderAnalyticsApi
) : ComicsController {

    /**
     * create suspends for as long as the collection runs. Stages are handled one at a time on the
     * collecting coroutine. transformLatest cancels the inner flow for an old mode, so a stage
     * from a superseded mode is not handled after the flag changes.
     */
    override suspend fun create() {
        // Restart the download whenever the full/preview mode changes
        fullProvider.state.transformLatest { isFull ->
            emitAll(downloadService.loadPdf(content, isFull).map { stage -> stage to isFull })
        }.collect { (stage, isFull) -> loadPdf(stage, isFull) }
    }

    private suspend fun loadPdf(mediaLoadedStage: MediaLoadedStage, isFull: Boolean) {
        when (mediaLoadedStage) {
            is MediaLoadedStage.Started -> {
                // Clears the old position and page count and puts the reader back to Initial
                // before any progress arrives, so a mode switch starts from a blank state.
                positionEventProvider.emit(null)
                startPageCountEventProvider.emit(PageCountState.Init)
                readerStateProvider.emit(ReaderState.Initial)
            }

            is MediaLoadedStage.Done -> {
                // Only a fresh download sets the read state and reports a full-file download to
                // analytics. AlreadyDone goes straight to emitReadingData without either step.
                readServiceEventProvider.emit(ReadState.SET_READ)
                emitReadingData(isFull)
                if (isFull) analyticsApi.onFileDownloaded(content)
            }

            is MediaLoadedStage.AlreadyDone -> emitReadingData(isFull)
            is MediaLoadedStage.Progress -> {
                val progress = mediaLoadedStage.progress
                // Only InProgress carries a progress value and a file size; other progress states
                // leave the reader state unchanged.
                if (progress !is FileProgressState.InProgress) return
                readerStateProvider.emit(ReaderState.Loading(progress.progress, progress.fileSize))
            }

            is MediaLoadedStage.Canceled -> Unit
            is MediaLoadedStage.Error -> {
                // Canceled is ignored, but Error reports to analytics, shows an error with an
                // empty title and then navigates back.
                appAnalyticsActionProvider.emit(AppAnalyticsEvent.OnDownloadError)
                inputApi.sendNotification(
                    Notification.Error(
                        title = UiText.empty,
                        description = UiText.ResourceText(R.string.notification_pdf_download_canceled_error),
                    )
                )
                clew.back()
            }

            else -> Unit
        }
    }

    private suspend fun emitReadingData(isFull: Boolean) {
        // The path is looked up separately for full and preview, so the same content can resolve
        // to a different file in each mode.
        val filePath = downloadService.getMediaPath(content, isFull)
        // isNullOrBlank treats null, an empty path and a whitespace-only path the same way:
        // reading is abandoned.
        if (filePath.isNullOrBlank()) {
            handleEmptyFilePath(isFull)
        } else {
            val pages = countPages(File(filePath))
            // Emission order here is page count, current book, file path, then Render last, so the
            // switch to Render comes only after the other data has been emitted.
            startPageCountEventProvider.emit(PageCountState.Counted(pages))
            currentReadingBookEventProvider.emit(
                CurrentReadingBookAction.SetCurrentReadingBook(content)
            )
            fileEventProvider.emit(filePath)
            readerStateProvider.emit(ReaderState.Render)
        }
    }

    private suspend fun handleEmptyFilePath(isFull: Boolean) {
        sendLog(isFull)
        inputApi.sendNotification(Notification.Error(description = UiText.ResourceText(R.string.notification_file_not_found)))
        clew.back()
    }

    /**
     * Builds the exception only to log it, with the mode, file type and content id in the message.
     * It is never thrown, so handleEmptyFilePath continues to the notification.
     */
    private fun sendLog(isFull: Boolean) {
        FileDownloadException("File path is null or empty: " +
                "\nIsFull -> $isFull" +
                " \nFileType -> ${content.fileType}" +
                " \nContentId -> ${content.id}"
        ).log()
    }
}
