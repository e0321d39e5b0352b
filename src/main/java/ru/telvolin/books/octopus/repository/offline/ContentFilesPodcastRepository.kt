/*
 * Keeps podcast episode links in local storage through PodcastEpisodeLinksDao, converting between
 * the shared model and the storage entity in both directions. Saving maps the model to an entity
 * before handing it to the DAO; reading maps a found entity back and passes a missing one through
 * as null.
 */
package ru.telvolin.books.octopus.repository.offline

import ru.telvolin.books.octopus.entity.response.files.ContentPodcastFileModelKmm
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao
import ru.telvolin.books.octopus.storage.entity.offline.PodcastEpisodeLinksEntity

internal class ContentFilesPodcastRepository(
    private val podcastEpisodeLinksDao: PodcastEpisodeLinksDao,
) : ContentFilesPodcastApi {

    override suspend fun getContentFilesFromStorage(id: Int): ContentPodcastFileModelKmm? {
        val podcastFileEntity = podcastEpisodeLinksDao.getContentLinks(id)
        // A missing row gives null directly, without calling the mapper.
        return podcastFileEntity?.let(::toLinkKmm)
    }

    override suspend fun addContentLinks(link: ContentPodcastFileModelKmm) {
        val podcastFileEntity = toEntity(link)
        podcastEpisodeLinksDao.addContentLinks(podcastFileEntity)
    }

    /**
     * toEntity and toLinkKmm copy the same four fields in opposite directions, contentId becoming
     * the entity id, so a saved link reads back with equal values.
     */
    private fun toEntity(link: ContentPodcastFileModelKmm): PodcastEpisodeLinksEntity {
        return PodcastEpisodeLinksEntity(
            id = link.contentId,
            fileId = link.fileId,
            fileSize = link.fileSize,
            seconds = link.seconds,
        )
    }

    private fun toLinkKmm(entity: PodcastEpisodeLinksEntity): ContentPodcastFileModelKmm {
        return ContentPodcastFileModelKmm(
            contentId = entity.id,
            fileId = entity.fileId,
            fileSize = entity.fileSize,
            seconds = entity.seconds,
        )
    }
}
