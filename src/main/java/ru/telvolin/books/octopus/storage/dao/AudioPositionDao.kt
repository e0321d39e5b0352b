/*
 * Stores and reads per-user audio playback positions and per-podcast episode positions through the
 * database's position queries, and maps the returned rows to model entities. Reads go through the
 * safeExecute helpers and yield a single row or null, or a list. Most writes are wrapped in
 * runCatching, so a failing write is dropped without telling the caller. updatePosition builds the
 * new position, then setPositionData re-reads the stored row and skips the write when that row
 * carries a later updateTime.
 */
package ru.telvolin.books.octopus.storage.dao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.storage.database.GetAudioPositionByPodcast
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.PositionEntityQueries
import ru.telvolin.books.octopus.storage.entity.position.AudioPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.PodcastPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.PodcastWithAudioPositionModelEntity
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.storage.migrations.AudioPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastPositionSqlEntity

class AudioPositionDao(db: OctopusDb) {

    private val queries: PositionEntityQueries = db.positionEntityQueries

    /**
     * Full and non-full positions of the same content are separate rows, because isFull is part of
     * the lookup key together with userId and contentId.
     */
    suspend fun getAudioPosition(
        userId: String,
        contentId: Int,
        isFull: Boolean,
    ): AudioPositionModelEntity? =
        queries.getAudioPosition(userId, contentId, isFull).safeExecuteAsOneOrNull()?.toEntity()

    suspend fun getAudioPositionByPodcastId(
        userId: String,
        podcastId: Int,
        isFull: Boolean,
    ): PodcastWithAudioPositionModelEntity? {
        // The query takes isFull before podcastId, which is not the order of this method's
        // parameters.
        return queries.getAudioPositionByPodcast(userId, isFull, podcastId)
            .safeExecuteAsOneOrNull()
            ?.toEntity()
    }

    suspend fun getAudioPositions(userId: String): List<AudioPositionModelEntity> =
        queries.getAudioPositions(userId).safeExecuteAsList().map { it.toEntity() }

    suspend fun getPodcastPosition(
        podcastId: Int,
    ): PodcastPositionModelEntity? =
        queries.getPodcastPosition(podcastId).safeExecuteAsOneOrNull()?.toEntity()

    suspend fun updatePosition(
        userId: String,
        contentId: Int,
        fileId: Int,
        offset: Int,
        isFull: Boolean,
    ) {
        // One timestamp is read and shared by the fresh entity and the copy. The copy sets fileId,
        // offset, updateTime and isFull from the arguments whether a row was found or not, so only
        // userId and contentId come from the lookup, and those already match the arguments.
        val updateTime = getUnixTimestampLong()
        (getAudioPosition(userId, contentId, isFull) ?: AudioPositionModelEntity(
            userId,
            contentId,
            fileId,
            offset,
            updateTime,
            isFull,
        )).copy(
            fileId = fileId,
            offset = offset,
            updateTime = updateTime,
            isFull = isFull,
        ).also { setPositionData(userId, contentId, isFull, it) }
    }

    suspend fun updatePodcastPosition(
        podcastId: Int,
        episodeId: Int,
        numberInParent: Int,
    ) {
        // Any exception from the save is discarded, so the caller cannot tell whether the podcast
        // position was stored.
        runCatching {
            queries.savePodcastPosition(PodcastPositionSqlEntity(podcastId, episodeId, numberInParent))
        }
    }

    suspend fun migrateExistingData(positions: List<AudioPositionModelEntity>) {
        runCatching {
            // Every position is written inside one transaction. An exception from any save leaves
            // the transaction block and is then discarded by runCatching.
            queries.transaction {
                positions.map {
                    AudioPositionSqlEntity(
                        it.userId,
                        it.contentId,
                        it.fileId,
                        it.offset,
                        it.updateTime,
                        it.isFull,
                    )
                }.forEach {
                    queries.saveAudioPosition(it)
                }
            }
        }
    }

    suspend fun deleteAll() {
        runCatching {
            // Unlike the other writes here, which run in the caller's context, this delete is
            // moved to the IO dispatcher.
            withContext(Dispatchers.IO) {
                queries.deleteAll()
            }
        }
    }

    private suspend fun setPositionData(
        userId: String,
        contentId: Int,
        isFull: Boolean,
        position: AudioPositionModelEntity,
    ) {
        // This reads the row straight from the queries instead of calling getAudioPosition. For
        // example, if the stored updateTime is 1700 and the new one is 1600, the method returns
        // without writing. With equal times, or with no stored row, the new position is saved.
        val prevPositionData = queries
            .getAudioPosition(userId, contentId, isFull)
            .safeExecuteAsOneOrNull()

        // check for already saved position and if newer position has been saved, don't update cache
        if ((prevPositionData?.updateTime ?: 0L) > position.updateTime && prevPositionData != null) return

        // The userId, contentId and isFull written to the row come from the arguments, not from
        // the position object.
        val sqlEntity = with(position) { mapToSqlEntity(this, userId, contentId, isFull) }

        runCatching {
            queries.saveAudioPosition(sqlEntity)
        }
    }

    private fun mapToSqlEntity(
        position: AudioPositionModelEntity,
        userId: String,
        contentId: Int,
        isFull: Boolean,
    ): AudioPositionSqlEntity {
        return AudioPositionSqlEntity(
            userId = userId,
            contentId = contentId,
            fileId = position.fileId,
            offset = position.offset,
            updateTime = position.updateTime,
            isFull = isFull,
        )
    }

    private fun mapToSqlEntity(
        position: PodcastPositionModelEntity,
        episodeId: Int,
        numberInParent: Int,
    ): PodcastPositionSqlEntity {
        return PodcastPositionSqlEntity(
            podcastId = position.podcastId,
            episodeId = episodeId,
            numberInParent = numberInParent,
        )
    }
}

private fun AudioPositionSqlEntity.toEntity(): AudioPositionModelEntity {
    return AudioPositionModelEntity(
        userId = userId,
        contentId = contentId,
        fileId = fileId,
        offset = offset,
        updateTime = updateTime,
        isFull = isFull,
    )
}

/**
 * The stored updateTime becomes updateTimestamp. The user and the isFull flag from the query are
 * not carried into the model.
 */
private fun GetAudioPositionByPodcast.toEntity(): PodcastWithAudioPositionModelEntity {
    return PodcastWithAudioPositionModelEntity(
        podcastId = podcastId,
        episodeId = episodeId,
        updateTimestamp = updateTime,
        numberInParent = numberInParent,
        fileId = fileId,
        offset = offset,
    )
}

private fun PodcastPositionSqlEntity.toEntity(): PodcastPositionModelEntity {
    return PodcastPositionModelEntity(
        podcastId = podcastId,
        episodeId = episodeId,
        numberInParent = numberInParent,
    )
}
