/*
 * Declares file operations for reader media: resolving a local path, streaming load progress as
 * MediaLoadedStage values, deleting a stored file and cancelling a download. getMediaPath and
 * loadPdf both take the isFull flag.
 */
package ru.telvolin.books.reader.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

@Suppress("TooManyFunctions")
interface DownloadServiceApi {
    suspend fun getMediaPath(content: MediaContentWithAuthors, isFull: Boolean): String
    fun loadPdf(content: MediaContentWithAuthors, isFull: Boolean): Flow<MediaLoadedStage>
    suspend fun deleteFileFromStorage(content: MediaContent)
    suspend fun cancelDownload(content: MediaContent)
}
