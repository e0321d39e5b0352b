/*
 * Reads and writes a user's EPUB reading position, keyed by userId, contentId and the isFull flag,
 * through the generated SQLDelight position queries. Reads map the stored SQL row to the model
 * entity, either once or as a Flow that emits again when the query result changes. Writes go
 * through updatePosition, which limits progress to three fraction digits and stamps the current
 * time. It then passes the result to setPositionData, which saves only when the stored row is not
 * newer. migrateExistingData bulk-saves prepared full positions in one transaction, and failed
 * saves on both paths are caught rather than thrown.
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
import ru.telvolin.books.octopus.storage.entity.position.EpubPositionFullModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity
import ru.telvolin.books.octopus.storage.ext.formatDecimal
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.storage.migrations.EpubPositionSqlEntity

public class EpubPositionDao(
    db: OctopusDb,
) {

    /**
     * Every method uses this one query object, always with the same getEpubPosition and
     * saveEpubPosition queries and the same three keys.
     */
    private val queries = db.positionEntityQueries

    /**
     * Возвращает позицию контента
     */
    public suspend fun getPositionData(
        userId: String,
        contentId: Int,
        isFull: Boolean,
    ): EpubPositionModelEntity? {
        // Returns null when no row matches the keys; otherwise toEntity maps the row and drops its
        // key columns.
        return queries.getEpubPosition(userId, contentId, isFull).safeExecuteAsOneOrNull()?.toEntity()
    }

    /**
     * Lets observers react to saves made for the same userId, contentId and isFull without
     * polling.
     */
    public fun getPositionDataFlow(
        userId: String,
        contentId: Int,
        isFull: Boolean,
    ): Flow<EpubPositionModelEntity?> {
        // mapToOneOrNull runs the query on Dispatchers.IO and emits null when no row exists, and
        // the map step keeps that null.
        return queries.getEpubPosition(userId, contentId, isFull)
            .asFlow()
            .catch { }
            .mapToOneOrNull(Dispatchers.IO)
            .map { it?.toEntity() }
    }

    /**
     * Обновляет позицию контента
     */
    public suspend fun updatePosition(
        userId: String,
        contentId: Int,
        isFull: Boolean,
        tagPosition: EpubTagPositionModelEntity?,
        rootPosition: EpubRootPositionModelEntity?,
        progress: Float,
    ) {
        val oldPosition = getPositionData(
            userId = userId,
            contentId = contentId,
            isFull = isFull,
        ) ?: EpubPositionModelEntity(
            readProgress = progress,
            tagPosition = tagPosition,
            rootPosition = rootPosition,
            updateTime = getUnixTimestampLong(),
        )
        // If formatDecimal throws NumberFormatException, the method returns without writing
        // anything, and the caller is not told.
        val formattedProgress = try {
            progress.formatDecimal(maxFractionDigits = 3)
        } catch (e: NumberFormatException) {
            return
        }
        // Uses the current time so that setPositionData treats this write as newer than rows
        // stored earlier.
        val newPosition = oldPosition.copy(
            readProgress = formattedProgress,
            tagPosition = tagPosition,
            rootPosition = rootPosition,
            updateTime = getUnixTimestampLong(),
        )
        setPositionData(
            userId = userId,
            contentId = contentId,
            isFull = isFull,
            position = newPosition,
        )
    }

    /**
     * Saves each position with no updateTime check, unlike setPositionData, so older data can
     * replace newer rows.
     */
    public suspend fun migrateExistingData(
        positions: List<EpubPositionFullModelEntity>,
    ) {
        runCatching {
            // An exception from any save inside the transaction rolls back every save in this
            // batch, and runCatching then drops that exception.
            queries.transaction {
                positions.map {
                    EpubPositionSqlEntity(
                        userId = it.userId,
                        contentId = it.contentId,
                        readProgress = it.readProgress,
                        tagPosition = it.tagPosition,
                        rootPosition = it.rootPosition,
                        updateTime = it.updateTime,
                        isFull = it.isFull,
                    )
                }.forEach {
                    queries.saveEpubPosition(it)
                }
            }
        }
    }

    /**
     * Если старая позиция новее новой -- не сохраняет
     */
    private suspend fun setPositionData(
        userId: String,
        contentId: Int,
        isFull: Boolean,
        position: EpubPositionModelEntity,
    ) {
        val oldPosition = queries.getEpubPosition(userId, contentId, isFull).safeExecuteAsOneOrNull()
        // Equal timestamps still save. For example, a stored updateTime of 1000 is replaced by a
        // new one of 1000 or 1005, but kept when the new one is 990.
        if (oldPosition == null || oldPosition.updateTime <= position.updateTime) {

            val entity = position.mapToSqlEntity(
                userId = userId,
                contentId = contentId,
                isFull = isFull,
            )
            // A failing save is swallowed, so callers of updatePosition cannot tell whether the
            // row was written.
            runCatching {
                queries.saveEpubPosition(entity)
            }
        }
    }

    /**
     * Adds the three key values, which the model does not carry, to build the row that
     * saveEpubPosition stores.
     */
    private fun EpubPositionModelEntity.mapToSqlEntity(
        userId: String,
        contentId: Int,
        isFull: Boolean,
    ): EpubPositionSqlEntity = EpubPositionSqlEntity(
        userId = userId,
        contentId = contentId,
        readProgress = readProgress,
        tagPosition = tagPosition,
        rootPosition = rootPosition,
        updateTime = updateTime,
        isFull = isFull,
    )

    /**
     * Leaves out userId, contentId and isFull, because callers already hold the keys they queried
     * with.
     */
    private fun EpubPositionSqlEntity.toEntity(): EpubPositionModelEntity = EpubPositionModelEntity(
        readProgress = readProgress,
        tagPosition = tagPosition,
        rootPosition = rootPosition,
        updateTime = updateTime,
    )
}
