/*
 * Loads every stored PDF reading position from the DAO and reshapes each flat row into a
 * RoomPdfPosition that nests a PdfPosition, or clears them all; neither call switches dispatcher.
 */
package ru.telvolin.books.room.storage

import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.entity.pojo.RoomPdfPosition
import ru.telvolin.books.room.dao.position.PositionsDao

class PdfPositionsStorage(private val dao: PositionsDao) {

    suspend fun getPositions(): List<RoomPdfPosition> {
        // The row's updateTime becomes the nested updatedTimestamp, and the list keeps the DAO's
        // row order.
        return dao.getAllPdfPositionData().map {
            RoomPdfPosition(
                userId = it.userId,
                contentId = it.contentId,
                isFull = it.isFull,
                position = PdfPosition(
                    readProgress = it.readProgress,
                    page = it.page,
                    updatedTimestamp = it.updateTime,
                )
            )
        }
    }

    suspend fun deleteAll() {
        dao.deleteAllPdfPositions()
    }
}
