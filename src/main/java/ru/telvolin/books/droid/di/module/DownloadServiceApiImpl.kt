/*
 * Passes PDF loading and download cancellation to DownloadUseCase. It reaches stored files through
 * the MediaStorage instance chosen by the content's storage type.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.toStorageType
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.di.api.DownloadServiceApi

/** Implementation of the reader module API for accessing the download service */
internal class DownloadServiceApiImpl(
    private val downloadUsecase: DownloadUseCase,
) : DownloadServiceApi {

    /**
     * The use case's stream of load stages is returned as it is, and isFull is passed through
     * without change.
     */
    override fun loadPdf(content: MediaContentWithAuthors, isFull: Boolean): Flow<MediaLoadedStage> =
        downloadUsecase.load(content, isFull)

    override suspend fun cancelDownload(content: MediaContent) {
        downloadUsecase.cancelDownload(content)
    }

    override suspend fun deleteFileFromStorage(content: MediaContent) {
        // If no storage exists for this content type, getInstance yields null and nothing is
        // deleted.
        MediaStorage
            .getInstance(content.toStorageType())
            ?.deleteFile(content.id)
    }

    /**
     * Returns an empty string when there is no storage for the type or no media file for this
     * content and isFull flag.
     */
    override suspend fun getMediaPath(content: MediaContentWithAuthors, isFull: Boolean): String =
        MediaStorage
            .getInstance(content.toStorageType())
            ?.getMedia(content, isFull)
            ?.absolutePath
            .orEmpty()
}
