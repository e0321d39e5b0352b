/*
 * Defines the storage contract for downloaded media, keyed by content id and a full/preview flag.
 * A companion maps a StorageType to one of the storage instances held in the App dependencies. It
 * also offers a helper that wipes the app_media directory.
 */
package ru.telvolin.books.droid.source.mediastorage

import java.io.File
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.droid.App
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent

interface MediaStorage {

    /**
     * Проверяет наличие файла на устройстве.
     */
    suspend fun hasMedia(content: MediaContent, isFull: Boolean): Boolean

    /**
     * Возвращает файл
     */
    suspend fun getMedia(content: MediaContent, isFull: Boolean): File?

    suspend fun getMedia(contentId: Int, fileType: FileType, isFull: Boolean): File?
    suspend fun getDownloadFile(contentId: Int, fileType: FileType, isFull: Boolean): File
    /**
     * Returns the folder as a path string; EpubStorageExt resolves infofile inside it.
     */
    suspend fun getMediaFolder(bookId: Int, isFull: Boolean): String
    suspend fun deleteFile(bookId: Int)
    suspend fun clearStorage()
    suspend fun prepareFileAfterDownload(file: File, bookId: Int, isFull: Boolean): Boolean

    companion object {

        /**
         * A null storageType falls to the else branch and returns null, so callers must handle a
         * missing storage.
         */
        fun getInstance(storageType: StorageType?): MediaStorage? {
            return when (storageType) {
                StorageType.Books -> App.instance.dependencies.bookStorage
                StorageType.Own -> App.instance.dependencies.ownStorage
                StorageType.Press -> App.instance.dependencies.pressStorage
                StorageType.Summary -> App.instance.dependencies.summaryStorage
                StorageType.School -> App.instance.dependencies.schoolStorage
                StorageType.Comics -> App.instance.dependencies.comicsStorage
                else -> null
            }
        }

        suspend fun deleteMedia() {
            // Builds the path of the app_media directory under the app's private files directory
            // and removes it through FileUtils.
            val dirForDelete = "${App.instance.filesDir}/app_media"
            FileUtils.deleteFile(dirForDelete)
        }
    }
}
