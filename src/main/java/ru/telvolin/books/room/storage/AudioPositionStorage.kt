/*
 * Reads saved audio playback positions from the positions DAO as RoomAudioPosition objects and
 * deletes them in bulk, running every DAO call on the IO dispatcher.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.RoomAudioPosition
import ru.telvolin.books.room.dao.position.PositionsDao
import ru.telvolin.books.room.entities.positions.ContentAudioPositionEntity

class AudioPositionStorage(
    private val dao: PositionsDao
) {
    /**
     * An empty DAO result gives an empty list, and the mapping also runs inside the IO context.
     */
    suspend fun getPositions() = withContext(Dispatchers.IO) {
        dao.getAllAudioPositionData().map { it.mapToFullPosition() }
    }

    /**
     * Copies each field across unchanged, except that the entity's updateTime becomes the result's
     * timestamp.
     */
    private fun ContentAudioPositionEntity.mapToFullPosition() = RoomAudioPosition(
        userId = userId,
        contentId = contentId,
        fileId = fileId,
        offset = offset,
        isFull = isFull,
        timestamp = updateTime
    )

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    suspend fun deleteAllWrongAudioPositions() {
        withContext(Dispatchers.IO) {
            dao.deleteAllWrongAudioPositions()
        }
    }
}
