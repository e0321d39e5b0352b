/*
 * Contract for fetching a content item's file list from the network, reading the copy saved
 * locally, and bulk-importing previously saved lists into storage.
 */
package ru.telvolin.books.octopus.repository.offline

import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.entity.response.files.OfflineContentFileListKmm

interface ContentFilesBaseApi {

    @Throws(Exception::class)
    suspend fun getContentFiles(id: Int, fileTypeEntity: FileTypeKmm): ContentFileListModelKmm?

    suspend fun getContentFilesFromStorage(id: Int): ContentFileListModelKmm?

    suspend fun migrateExistingData(list: List<OfflineContentFileListKmm>)
}
