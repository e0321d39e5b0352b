/*
 * Synchronises stored offline content and current-reading books with content-type changes reported
 * by the server. updateContent reads both tables and turns each row into a ContentUpdateModelKmm.
 * It sends them all in one gateway call, then matches the returned objects back to the rows by id.
 * Matched offline rows are rewritten with the new file type, content type and catalog id. Their
 * stored links move between the audio and podcast tables when the type crosses between audio and
 * podcast or episode. Matched current books are rewritten with their authors kept.
 */
package ru.telvolin.books.octopus.repository.offline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.request.update.ContentUpdateModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.gateway.ChangedGateway
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.storage.dao.AppCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentContentWithAuthorsEntity
import ru.telvolin.books.octopus.storage.entity.offline.AudioLinksEntity
import ru.telvolin.books.octopus.storage.entity.offline.Link
import ru.telvolin.books.octopus.storage.entity.offline.LinksList
import ru.telvolin.books.octopus.storage.entity.offline.OfflineContentEntity
import ru.telvolin.books.octopus.storage.entity.offline.PodcastEpisodeLinksEntity

class UpdateContentRepository(
    private val changedGateway: ChangedGateway,
    private val appCurrentReadingBookDao: AppCurrentReadingBookDao,
    private val offlineContentDao: OfflineContentDao,
    private val audioLinksDao: AudioLinksDao,
    private val podcastEpisodeLinksDao: PodcastEpisodeLinksDao
) {

    suspend fun updateContent() {
        // All DAO and gateway work, including the private helpers called below, runs on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            //update currentBook and offlineContent table
            val offlineContentSet = offlineContentDao.getAll()
            val appCurrentBooks = appCurrentReadingBookDao.getAll()
            // get list of update objects from current offline data and current reading books
            val offlineContentUpdatedDto = offlineContentSet.mapNotNull { it.toKmm() }
            val currentBookUpdatedDto = appCurrentBooks.mapNotNull { it.toUpdateEntity() }
            // A book that is both stored offline and currently read appears twice in the request,
            // once from each list.
            val updatedObjectsList = offlineContentUpdatedDto + currentBookUpdatedDto

            // Any exception from the gateway, or a null data field, ends the whole update before
            // anything is written.
            val updateContentObjects = try {
                changedGateway.updateContent(updatedObjectsList).data
            } catch (e: Exception) {
                null
            } ?: return@withContext

            // Matching uses find, so if the response holds duplicate ids only the first one is
            // applied; rows missing from the response stay as they are.
            val offlinePairs = offlineContentSet.mapNotNull { offlineContent ->
                updateContentObjects.find { it.id == offlineContent.id }?.let { Pair(offlineContent, it) }
            }
            // Only the id is kept because updateCurrentBooks re-reads the row, with its authors,
            // from the DAO.
            val currentBookPairs = appCurrentBooks.mapNotNull { currentBook ->
                updateContentObjects.find { it.id == currentBook.contentEntity.id }
                    ?.let { Pair(currentBook.contentEntity.id, it) }
            }

            updateOfflineContent(offlinePairs)
            updateCurrentBooks(currentBookPairs)
        }
    }

    /**
     * The migration check compares the row's old stored type (it.first) with the new server type,
     * so it must read the original entity and not newOfflineContent.
     */
    private suspend fun updateOfflineContent(data: List<Pair<OfflineContentEntity, ContentUpdateModelKmm>>) {
        data.forEach {
            val newFileType = it.second.fileTypeId.toEntity()
            val newOfflineContent = it.first.copy(
                fileType = newFileType,
                contentType = it.second.contentTypeId.toEntity(it.second.subTypeId),
                catalogId = it.second.catalogId
            )
            offlineContentDao.insertOfflineContent(newOfflineContent)
            // For example, stored AUDIO and server PODCAST moves links from the audio table to the
            // podcast table, and stored EPISODE and server AUDIO does the reverse; any other pair
            // touches no links.
            if (isNeedUpdateAudioContent(it.first.contentType, it.second.contentTypeId)) {
                migrateAudioToPodcast(it.second.id)
            } else if (isNeedUpdatePodcastContent(it.first.contentType, it.second.contentTypeId)) {
                migratePodcastToAudio(it.second.id)
            }
        }
    }

    private fun isNeedUpdateAudioContent(oldContentType: ContentTypeEntity, newContentTypeKmm: ContentTypeKmm): Boolean {
        return oldContentType == ContentTypeEntity.AUDIO && (newContentTypeKmm == ContentTypeKmm.PODCAST || newContentTypeKmm == ContentTypeKmm.EPISODE)
    }

    private fun isNeedUpdatePodcastContent(
        oldContentType: ContentTypeEntity,
        newContentTypeKmm: ContentTypeKmm
    ): Boolean {
        return (oldContentType == ContentTypeEntity.PODCAST || oldContentType == ContentTypeEntity.EPISODE) && newContentTypeKmm == ContentTypeKmm.AUDIO
    }

    private suspend fun updateCurrentBooks(data: List<Pair<Int, ContentUpdateModelKmm>>) {
        data.forEach { currentBookPair ->
            val currentBookAuthorsEntity = appCurrentReadingBookDao.getCurrentBookById(currentBookPair.first) ?: return@forEach
            val currentBook = currentBookAuthorsEntity.contentEntity
            val newFileType = currentBookPair.second.fileTypeId.toEntity()
            val newContentType = currentBookPair.second.contentTypeId.toEntity(
                currentBookPair.second.subTypeId
            )
            val newCurrentBook = currentBook.copy(fileTypeEntity = newFileType, contentTypeEntity = newContentType, catalogId = currentBookPair.second.catalogId)
            // The authors read above are passed back unchanged, so the rewrite keeps them
            // attached.
            appCurrentReadingBookDao.insertCurrentBook(newCurrentBook, currentBookAuthorsEntity.authors)
        }
    }

    /**
     * Only the first URL of the audio link list is carried over, as the single podcast link. If
     * the link list is null or empty, nothing moves and the audio links stay.
     */
    private fun migrateAudioToPodcast(id: Int) {
        if (audioLinksDao.isAudioLinksExist(id)) {
            val firstLink = audioLinksDao.getContentLinks(id)?.links?.urlList?.firstOrNull() ?: return
            podcastEpisodeLinksDao.addContentLinks(
                PodcastEpisodeLinksEntity(
                    id,
                    firstLink.fileId,
                    firstLink.seconds,
                    firstLink.fileSize
                )
            )
            audioLinksDao.deleteContentLinks(id)
        }
    }

    private fun migratePodcastToAudio(id: Int) {
        if (podcastEpisodeLinksDao.isPodcastEpisodeLinksExist(id)) {
            val firstLink = podcastEpisodeLinksDao.getContentLinks(id) ?: return
            // The one podcast link becomes both the first argument of LinksList and its only list
            // entry, with 1 as Link's first argument.
            val newLink = Link(1, firstLink.fileId, firstLink.fileSize, firstLink.seconds)
            audioLinksDao.addContentLinks(
                AudioLinksEntity(
                    firstLink.id,
                    LinksList(newLink, listOf(newLink))
                )
            )
            // The new audio entry is added before the podcast entry is deleted, so a failure in
            // between leaves the links in both tables rather than in neither.
            podcastEpisodeLinksDao.deleteContentLinks(firstLink.id)
        }
    }

    /**
     * The content type's toKmm yields a pair: first is the content type id and second the subtype
     * id. When it returns null, run is skipped and the whole result is null.
     */
    fun OfflineContentEntity.toKmm() =
        this.contentType.toKmm()?.run {
            ContentUpdateModelKmm(
                id = this@toKmm.id,
                contentTypeId = first,
                subTypeId = second,
                fileTypeId = fileType.toKmm(),
                catalogId = this@toKmm.catalogId
            )
        }

    /**
     * This does the same conversion as OfflineContentEntity.toKmm, but reads every field from the
     * nested contentEntity.
     */
    private fun CurrentContentWithAuthorsEntity.toUpdateEntity() =
        this.contentEntity.contentTypeEntity.toKmm()?.run {
            ContentUpdateModelKmm(
                id = this@toUpdateEntity.contentEntity.id,
                contentTypeId = first,
                subTypeId = second,
                fileTypeId = contentEntity.fileTypeEntity.toKmm(),
                catalogId = contentEntity.catalogId
            )
        }
}
