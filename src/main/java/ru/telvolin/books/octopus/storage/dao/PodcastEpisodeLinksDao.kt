/*
 * Wraps the SQLDelight queries for podcast episode link records keyed by an integer id, converting
 * field by field between PodcastEpisodeLinksSqlEntity rows and PodcastEpisodeLinksEntity models.
 * Reads return false or null when nothing is found, and every write runs inside runCatching, so a
 * failed insert or delete is silently ignored.
 */
package ru.telvolin.books.octopus.storage.dao

import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.PodcastEpisodeLinksEntityQueries
import ru.telvolin.books.octopus.storage.entity.offline.PodcastEpisodeLinksEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastEpisodeLinksSqlEntity

class PodcastEpisodeLinksDao(db: OctopusDb) {

    private val podcastEpisodeLinksLinksQueries: PodcastEpisodeLinksEntityQueries = db.podcastEpisodeLinksEntityQueries


    fun isPodcastEpisodeLinksExist(id: Int): Boolean {
        val entity = podcastEpisodeLinksLinksQueries.isPodcastEpisodeLinksExist(id)
            .safeExecuteAsOne()
        // A null result is reported as false rather than passed on.
        return entity ?: false
    }

    fun getContentLinks(id: Int): PodcastEpisodeLinksEntity? {
        val entity = podcastEpisodeLinksLinksQueries.getById(id)
            .safeExecuteAsOneOrNull()
        return entity?.toEntity()
    }

    /**
     * Failures are swallowed, so the caller cannot tell whether the record was stored.
     */
    fun addContentLinks(entity: PodcastEpisodeLinksEntity) {
        runCatching {
            podcastEpisodeLinksLinksQueries.addAudioLinks(entity.toSqlEntity())
        }
    }

    fun deleteContentLinks(id: Int) {
        runCatching {
            podcastEpisodeLinksLinksQueries.delete(id)
        }
    }

    /**
     * Clears all link records, and like the other writes it discards any error.
     */
    fun deleteAllContentLinks() {
        runCatching {
            podcastEpisodeLinksLinksQueries.deleteAll()
        }
    }

    private fun PodcastEpisodeLinksSqlEntity.toEntity() = PodcastEpisodeLinksEntity(
        id = id,
        fileId = fileId,
        seconds = seconds,
        fileSize = fileSize
    )

    private fun PodcastEpisodeLinksEntity.toSqlEntity() = PodcastEpisodeLinksSqlEntity(
        id = id,
        fileId = fileId,
        seconds = seconds,
        fileSize = fileSize
    )
}
