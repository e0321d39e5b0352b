/*
 * Stores and reads the last PDF reading position for each user, content id and isFull flag through
 * the SQLDelight position queries. Both the one-off read and the observable flow turn
 * PdfPositionSqlEntity rows into PdfPositionModelEntity. updatePosition formats the progress with
 * formatDecimal(3) and passes it to setPositionData, which writes only when the new updateTime is
 * not older than the stored one. migrateExistingData copies a batch of full entities in one
 * transaction.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.PositionEntityQueries
import ru.telvolin.books.octopus.storage.entity.position.PdfPositionFullModelEntity
import ru.telvolin.books.octopus.storage.entity.position.PdfPositionModelEntity
import ru.telvolin.books.octopus.storage.ext.formatDecimal
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.storage.migrations.PdfPositionSqlEntity

class PdfPositionDao(db: OctopusDb) {

    private val queries = db.positionEntityQueries

    /**
     * Returns null when no row matches the three-part key.
     */
    suspend fun getPositionData(userId: String, contentId: Int, isFull: Boolean): PdfPositionModelEntity? {
        return queries.getPdfPosition(userId, contentId, isFull).safeExecuteAsOneOrNull()?.toEntity()
    }

    /**
     * Emits the position again each time the query is notified of a change, and runs the query on
     * Dispatchers.IO. The empty catch ends the notification stream quietly on error instead of
     * throwing to the collector.
     */
    fun getPositionDataFlow(userId: String, contentId: Int, isFull: Boolean): Flow<PdfPositionModelEntity?> {
        return queries.getPdfPosition(userId, contentId, isFull)
            .asFlow()
            .catch { }
            .mapToOneOrNull(Dispatchers.IO)
            .map {
                it?.let {
                    PdfPositionModelEntity(
                        readProgress = it.readProgress,
                        page = it.page,
                        updateTime = it.updateTime
                    )
                }
            }
    }

    suspend fun updatePosition(userId: String, contentId: Int, isFull: Boolean, page: Int, progress: Float) {
        // When no row is stored, a model built from the arguments gives copy below something to
        // start from.
        val current = getPositionData(userId, contentId, isFull) ?: PdfPositionModelEntity(
            readProgress = progress,
            page = page,
            updateTime = getUnixTimestampLong()
        )
        // If formatDecimal(3) throws, the update is dropped and nothing is written.
        val readProgress = try {
            progress.formatDecimal(3)
        } catch (_: Exception) {
            return
        }
        setPositionData(userId, contentId, isFull, current.copy(
            readProgress = readProgress, page = page, updateTime = getUnixTimestampLong()
        ))
    }

    suspend fun migrateExistingData(positions: List<PdfPositionFullModelEntity>) {
        // All rows are saved in one transaction, so an exception rolls back the whole batch and
        // runCatching discards it without telling the caller.
        runCatching {
            queries.transaction {
                positions.map {
                    PdfPositionSqlEntity(
                        userId = it.userId,
                        contentId = it.contentId,
                        readProgress = it.readProgress,
                        page = it.page,
                        updateTime = it.updateTime,
                        isFull = it.isFull
                    )
                }.forEach { queries.savePdfPosition(it) }
            }
        }
    }

    /**
     * Checks the row as it is stored now. If the stored updateTime is 1700 and the new one is
     * 1699, the save is skipped, while equal times overwrite. Save errors are swallowed.
     */
    private suspend fun setPositionData(userId: String, contentId: Int, isFull: Boolean, position: PdfPositionModelEntity) {
        val loadedEntity = queries.getPdfPosition(userId, contentId, isFull)
            .safeExecuteAsOneOrNull()
        if (loadedEntity == null || loadedEntity.updateTime <= position.updateTime) {
            runCatching {
                queries.savePdfPosition(position.mapToSqlEntity(userId, contentId, isFull))
            }
        }
    }

    private fun PdfPositionModelEntity.mapToSqlEntity(userId: String, contentId: Int, isFull: Boolean) = PdfPositionSqlEntity(
        userId, contentId, readProgress, page, updateTime, isFull
    )

    private fun PdfPositionSqlEntity.toEntity() = PdfPositionModelEntity(
        readProgress = readProgress,
        page = page,
        updateTime = updateTime
    )
}
