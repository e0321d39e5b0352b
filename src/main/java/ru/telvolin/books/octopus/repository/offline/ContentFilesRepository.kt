/*
 * Fetches a content item's file list from the gateway and, for MP3 files, saves it as
 * AudioLinksEntity so it can be served offline when the network call fails. Saving flattens the
 * preview and the full files into ordered Link rows inside a LinksList; reading sorts them back by
 * sequenceId and rebuilds the model. The same conversion serves bulk migration of existing offline
 * lists.
 */
package ru.telvolin.books.octopus.repository.offline

import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm
import ru.telvolin.books.octopus.entity.response.files.OfflineContentFileListKmm
import ru.telvolin.books.octopus.gateway.ContentFilesGateway
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao
import ru.telvolin.books.octopus.storage.entity.offline.AudioLinksEntity
import ru.telvolin.books.octopus.storage.entity.offline.Link
import ru.telvolin.books.octopus.storage.entity.offline.LinksList
import kotlin.coroutines.cancellation.CancellationException

internal class ContentFilesRepository(
    private val contentFilesGateway: ContentFilesGateway,
    private val audioLinksDao: AudioLinksDao,
) : ContentFilesAudioApi {

    override suspend fun getContentFiles(id: Int, fileTypeEntity: FileTypeKmm): ContentFileListModelKmm? {
        return try {
            val response = contentFilesGateway.getContentFiles(id)
            // also passes data through unchanged, so a non-MP3 response is returned without being
            // stored and a response with null data yields null.
            response.data?.also { data ->
                if (fileTypeEntity == FileTypeKmm.MP3) {
                    val audioLinksEntity = toLinksEntity(data, id)
                    if (audioLinksEntity != null) {
                        audioLinksDao.addContentLinks(audioLinksEntity)
                        // Non-local return from the lambda: the freshly fetched data is the
                        // function's result once the links are stored.
                        return data
                    }
                }
            }
        } catch (e: Exception) {
            // Rethrowing cancellation keeps coroutine cancellation working; treating it as a
            // failure would turn a cancelled call into a storage lookup.
            if (e is CancellationException) throw e
            // Audio falls back to the links saved for offline use
            if (fileTypeEntity == FileTypeKmm.MP3) {
                val audioLinksEntity = audioLinksDao.getContentLinks(id)
                audioLinksEntity?.let { return toLinksKmm(it) }
            } else {
                throw e
            }
            // Reached only for MP3 with nothing stored, so a failed audio fetch ends as null while
            // other types propagate the exception.
            null
        }
    }

    override suspend fun getContentFilesFromStorage(id: Int): ContentFileListModelKmm? {
        return audioLinksDao.getContentLinks(id)?.let { return toLinksKmm(it) }
    }

    private suspend fun addContentLinks(contentList: OfflineContentFileListKmm) {
        audioLinksDao.addContentLinks(toOffline(contentList))
    }

    /**
     * Each offline list goes through the same toOffline conversion used for saving, so migrated
     * rows have the same shape as freshly stored ones.
     */
    override suspend fun migrateExistingData(list: List<OfflineContentFileListKmm>) =
        audioLinksDao.migrateExistingData(list.map(::toOffline))

    private fun toOffline(contentList: OfflineContentFileListKmm): AudioLinksEntity =
        toLinksEntity(contentList.fileList, contentList.id)

    /**
     * The preview always gets sequenceId 1 and full files are numbered by position from 1, so
     * three full files get 1, 2 and 3 beside the preview.
     */
    private fun toLinksEntity(fileList: ContentFileListModelKmm, id: Int): AudioLinksEntity {
        val trialLink = toEntity(fileList.preview, 1)
        val urlList = fileList.full.mapIndexed { index, fileModel ->
            toEntity(fileModel, index + 1)
        }
        val linksList = LinksList(trialLink, urlList)
        return AudioLinksEntity(id, linksList)
    }

    private fun toEntity(fileModel: ContentFileModelKmm, order: Int) = Link(
        sequenceId = order,
        fileId = fileModel.fileId,
        fileSize = fileModel.fileSize,
        seconds = fileModel.seconds,
    )

    private fun toLinksKmm(entity: AudioLinksEntity): ContentFileListModelKmm {
        val preview = toLinkKmm(entity.links.urlTrial)
        // Sorting by sequenceId restores the order toLinksEntity assigned; the preview is kept
        // separately in urlTrial, so its shared number 1 does not clash.
        val fullUrlList = entity.links.urlList.sortedBy { it.sequenceId }
            .map(::toLinkKmm)
        return ContentFileListModelKmm(preview, fullUrlList)
    }

    private fun toLinkKmm(link: Link): ContentFileModelKmm {
        return ContentFileModelKmm(
            fileId = link.fileId,
            fileSize = link.fileSize,
            seconds = link.seconds,
        )
    }
}
