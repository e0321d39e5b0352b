/*
 * Declares the persistence call SavingWorker makes for a MediaContent when IS_FULL is true.
 */
package ru.telvolin.books.remote.downloader.api

import ru.telvolin.books.entity.pojo.common.MediaContent

interface SavingWorkerApi {

    suspend fun saveContent(content: MediaContent)
}
