/*
 * Reads all stored EPUB positions as RoomEpubPosition values and deletes them all, calling
 * PositionsDao directly on the caller's dispatcher.
 */
package ru.telvolin.books.room.storage

import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.RoomEpubPosition
import ru.telvolin.books.room.dao.position.PositionsDao

class EpubPositionsStorage(private val dao: PositionsDao) {

    suspend fun getPositions(): List<RoomEpubPosition> {
        return dao.getAllEpubPositionData().map {
            // Each flat row is rebuilt into a nested EpubPosition, with rootIndex and offset
            // forming its root position and the second field always null.
            RoomEpubPosition(
                userId = it.userId,
                contentId = it.contentId,
                isFull = it.isFull,
                position = EpubPosition(
                    it.readProgress,
                    null,
                    EpubRootPosition(it.rootIndex, it.offset),
                    it.updateTime
                )
            )
        }
    }

    suspend fun deleteAll() {
        dao.deleteAllEpubPositions()
    }
}
