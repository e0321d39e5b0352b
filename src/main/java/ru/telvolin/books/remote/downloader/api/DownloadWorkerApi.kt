/*
 * Declares the operations a download job relies on: resolving and preparing a file path for a
 * content item, deleting a fragment, and reporting a downloading count. Downloads return a Flow of
 * DownloadFileState instead of suspending, so progress is seen by collecting the flow.
 */
package ru.telvolin.books.remote.downloader.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.download.DownloadFileState

interface DownloadWorkerApi {

    suspend fun deleteFragment(content: MediaContent)

    suspend fun getFilePath(
        contentId: Int,
        contentType: ContentType,
        fileType: FileType,
        isFull: Boolean,
        isSchool: Boolean,
    ): String

    suspend fun prepareFile(
        contentId: Int,
        contentType: ContentType,
        filePath: String,
        isFull: Boolean,
        isSchool: Boolean
    )

    fun downloadFile(fileId: Int, filePath: String): Flow<DownloadFileState>

    /**
     * Unlike downloadFile, this one is addressed by content id and the isFull flag rather than by
     * a file id.
     */
    fun downloadSchoolFile(contentId: Int, isFull: Boolean, filePath: String): Flow<DownloadFileState>

    suspend fun getDownloadingCount(): Int
}
