/*
 * Reads and clears stored reading positions for EPUB, PDF and audio content, one table per format,
 * each call a single unfiltered statement except the audio cleanup.
 */
package ru.telvolin.books.room.dao.position

import androidx.room.Dao
import androidx.room.Query
import ru.telvolin.books.room.entities.positions.ContentAudioPositionEntity
import ru.telvolin.books.room.entities.positions.EpubPositionEntity
import ru.telvolin.books.room.entities.positions.PdfPositionEntity

@Dao
interface PositionsDao {

    @Query("SELECT * FROM epub_positions_entity")
    suspend fun getAllEpubPositionData(): List<EpubPositionEntity>

    @Query("SELECT * FROM content_audio_positions_entity")
    suspend fun getAllAudioPositionData(): List<ContentAudioPositionEntity>

    @Query("SELECT * FROM pdf_positions_entity")
    suspend fun getAllPdfPositionData(): List<PdfPositionEntity>

    @Query("DELETE FROM epub_positions_entity")
    suspend fun deleteAllEpubPositions()

    @Query("DELETE FROM pdf_positions_entity")
    suspend fun deleteAllPdfPositions()

    /**
     * Despite the generic name, this deletes only audio positions.
     */
    @Query("DELETE FROM content_audio_positions_entity")
    suspend fun deleteAll()

    /**
     * Removes rows with fileId 0 or -1, for example, and keeps positive ids.
     */
    @Query("DELETE FROM content_audio_positions_entity WHERE `fileId`<=0")
    suspend fun deleteAllWrongAudioPositions()
}
