/*
 * Saves and looks up a user's position in school content, matched by user, content id and isFull.
 */
package ru.telvolin.books.room.dao.position

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.telvolin.books.room.entities.positions.SchoolContentPositionEntity

@Dao
interface SchoolPositionsDao {

    /**
     * REPLACE overwrites a row with a clashing key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(positionEntity: SchoolContentPositionEntity)

    @Query(
        "SELECT * FROM school_content_positions_entity WHERE " +
                "`userId`=:userId AND `contentId`=:contentId AND `isFull` =:isFull"
    )
    /**
     * Returns null when no row matches.
     */
    suspend fun getPositionData(
        userId: String,
        contentId: Int,
        isFull: Boolean
    ): SchoolContentPositionEntity?
}
