/*
 * Hands download requests to ContentFilesInteractor and passes its Flow of DownloadFileState
 * straight through. It also resolves a file URL through toResult.
 */
package ru.telvolin.books.droid.source.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.download.DownloadFileState
import ru.telvolin.books.interactors.ContentFilesInteractor
import ru.telvolin.books.response.toResult

class ContentFilesRepository(private val interactor: ContentFilesInteractor) {

    fun downloadFile(fileId: Int, filePath: String): Flow<DownloadFileState> {
        return interactor.downloadFile(fileId, filePath)
    }

    fun downloadSchoolFile(contentId: Int, isFull: Boolean, filePath: String) : Flow<DownloadFileState> {
        return interactor.downloadSchoolFile(contentId, isFull, filePath)
    }

    suspend fun loadUrlByFileId(fileId: Int): String {
        // When data() gives null, this returns an empty string, so callers always get a non-null
        // String.
        return toResult { interactor.loadUrlByFileId(fileId).url }.data() ?: ""
    }

}
