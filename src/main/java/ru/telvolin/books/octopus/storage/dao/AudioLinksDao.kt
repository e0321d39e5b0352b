/*
 * Wraps the generated audio-links queries so that callers read and write AudioLinksEntity instead
 * of the SQL row type, converting through the extension functions at the bottom. Writes and
 * deletes run inside runCatching, so a failing statement is dropped silently and the caller gets
 * no signal.
 */
package ru.telvolin.books.octopus.storage.dao

import ru.telvolin.books.octopus.storage.database.AudioLinksEntityQueries
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.offline.AudioLinksEntity
import ru.telvolin.books.octopus.storage.migrations.AudioLinksSqlEntity

class AudioLinksDao(db: OctopusDb) {

    private val audioLinksQueries: AudioLinksEntityQueries = db.audioLinksEntityQueries

    fun isAudioLinksExist(id: Int): Boolean {
        // A null result from the query helper is reported as false.
        return safeExecuteAsOne(audioLinksQueries.isAudioLinksExist(id)) ?: false
    }

    fun getContentLinks(id: Int): AudioLinksEntity? {
        return safeExecuteAsOneOrNull(audioLinksQueries.getById(id))?.toEntity()
    }

    fun addContentLinks(entity: AudioLinksEntity) {
        runCatching {
            audioLinksQueries.addAudioLinks(entity.toSqlEntity())
        }
    }

    fun deleteContentLinks(id: Int) {
        runCatching {
            audioLinksQueries.delete(id)
        }
    }

    fun deleteAllContentLinks() {
        runCatching {
            audioLinksQueries.deleteAll()
        }
    }

    /**
     * All inserts share one transaction, so an exception partway through rolls back the rows
     * already added; runCatching then swallows it, which leaves the table as it was.
     */
    suspend fun migrateExistingData(list: List<AudioLinksEntity>) {
        runCatching {
            audioLinksQueries.transaction {
                list.forEach {
                    audioLinksQueries.addAudioLinks(it.toSqlEntity())
                }
            }
        }
    }

    //Extensions
    private fun AudioLinksSqlEntity.toEntity(): AudioLinksEntity {
        return AudioLinksEntity(
            id = id,
            links = links,
        )
    }

    internal fun AudioLinksEntity.toSqlEntity(): AudioLinksSqlEntity {
        return AudioLinksSqlEntity(
            id = id,
            links = links,
        )
    }
}
