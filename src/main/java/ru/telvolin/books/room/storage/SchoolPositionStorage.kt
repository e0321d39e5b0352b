/*
 * Reads and writes school reading positions, keyed by user, content and the isFull flag, on the IO
 * dispatcher. Reads fall back to a freshly generated position when nothing is stored. Writes are
 * guarded by timestamp, so an older position never overwrites a newer one. updateReadProgress
 * combines the two: it reads the current position, raises its progress or rootIndex, and writes it
 * back.
 */
package ru.telvolin.books.room.storage

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.school.SchoolPosition
import ru.telvolin.books.room.dao.position.SchoolPositionsDao
import ru.telvolin.books.room.entities.positions.SchoolContentPositionEntity
import ru.telvolin.books.room.entities.positions.generateNewSchoolPosition

class SchoolPositionStorage(private val dao: SchoolPositionsDao) {

    suspend fun getPositionData(userId: String, contentId: Int, isFull: Boolean): SchoolPosition {
        return withContext(Dispatchers.IO) {
            // The lookup key is the triple (userId, contentId, isFull), so full and partial
            // content keep separate positions.
            var positionData = dao.getPositionData(userId, contentId, isFull)
            if (positionData == null) {
                // The generated fallback is only mapped and returned here, not inserted.
                positionData = generateNewSchoolPosition(userId, contentId, isFull)
            }
            mapToPosition(positionData)
        }
    }

    suspend fun setPositionData(userId: String, contentId: Int, isFull: Boolean, position: SchoolPosition) {
        withContext(Dispatchers.IO) {
            val data = dao.getPositionData(userId, contentId, isFull)
            // Keep a stored position that is newer than the given one
            if (data == null || data.updateTime <= position.updatedTime) {
                // Equal timestamps still reach insert: with 100 stored, a position stamped 100 is
                // written but one stamped 99 is skipped.
                dao.insert(mapToPositionEntity(userId, contentId, isFull, position))
            }
        }
    }

    suspend fun updateReadProgress(userId: String, contentId: Int, isFull: Boolean, rootIndex: Int, progress: Float): SchoolPosition? {
        return withContext(Dispatchers.IO) {
            // Returns null without touching storage for zero or negative progress or a negative
            // rootIndex.
            if (progress <= 0 || rootIndex < 0) {
                return@withContext null
            }
            var data = getPositionData(userId, contentId, isFull)
            // Progress only moves forward: 0.4 stored and 0.3 given keeps 0.4.
            if (progress > 0 && progress > data.readProgress) {
                // Round the progress up to three decimal places
                val df = DecimalFormat("#.###f")
                val dfs = DecimalFormatSymbols()
                dfs.decimalSeparator = '.'
                dfs.groupingSeparator = '.'
                df.decimalFormatSymbols = dfs
                // CEILING rounds up, so 0.12341 formats as "0.124f" and parses to 0.124.
                df.roundingMode = RoundingMode.CEILING
                val defaultProgress = df.format(progress).toFloat()

                data = data.copy(
                    readProgress = defaultProgress
                )
            }
            // A rootIndex of 0 passes the guard but leaves the stored rootIndex unchanged.
            if (rootIndex > 0) {
                data = data.copy(
                    rootIndex = rootIndex
                )
            }
            // The copy keeps the previously stored updatedTime, which equals the stored one and so
            // passes the timestamp check in setPositionData.
            setPositionData(userId, contentId, isFull, data)
            data
        }
    }

    private fun mapToPositionEntity(userId: String, contentId: Int, isFull: Boolean, data: SchoolPosition) = SchoolContentPositionEntity(
        userId = userId,
        contentId = contentId,
        readProgress = data.readProgress,
        rootIndex = data.rootIndex,
        updateTime = data.updatedTime,
        isFull = isFull
    )


    private fun mapToPosition(entity: SchoolContentPositionEntity) = SchoolPosition(
        readProgress = entity.readProgress,
        rootIndex = entity.rootIndex,
        updatedTime = entity.updateTime,
    )

}
