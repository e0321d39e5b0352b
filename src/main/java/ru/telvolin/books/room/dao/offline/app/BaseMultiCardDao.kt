/*
 * Declares protected Room queries that multi-card DAOs build on. There are five card tables
 * (audio, text, press, summary and comics), each with a clear-all and a delete-by-id query. A
 * relation table holds rows that link at most one id of each type, with per-column existence
 * checks on it. A metadata table is keyed by content id. Subclasses combine these inside
 * transactions: they first rewrite a relation row, then use the existence checks to decide whether
 * a card is still referenced before deleting it.
 */
package ru.telvolin.books.room.dao.offline.app

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import ru.telvolin.books.room.entities.offline.app.ContentRelationEntity

@Dao
abstract class BaseMultiCardDao {

    /**
     * Room matches the row by primary key, so the passed entity must keep the id of the row it was
     * read from.
     */
    @Update
    protected abstract suspend fun updateRelation(relation: ContentRelationEntity)

    @Query("DELETE FROM metadata_content_entity")
    protected abstract suspend fun clearUsersMetadata()

    @Query("DELETE FROM audio_multi_card_entity")
    protected abstract suspend fun clearAudioBooks()

    @Query("DELETE FROM audio_multi_card_entity WHERE `id`= :id")
    protected abstract suspend fun deleteAudioBookById(id: Int)

    @Query("DELETE FROM text_multi_card_entity")
    protected abstract suspend fun clearTextBooks()

    @Query("DELETE FROM text_multi_card_entity WHERE `id`= :id")
    protected abstract suspend fun deleteTextBookById(id: Int)

    @Query("DELETE FROM press_multi_card_entity")
    protected abstract suspend fun clearPress()

    @Query("DELETE FROM press_multi_card_entity WHERE `id`= :id")
    protected abstract suspend fun deletePressById(id: Int)

    @Query("DELETE FROM summary_multi_card_entity")
    protected abstract suspend fun clearSummary()

    @Query("DELETE FROM summary_multi_card_entity WHERE `id`= :id")
    protected abstract suspend fun deleteSummaryById(id: Int)

    @Query("DELETE FROM comics_multi_card_entity")
    protected abstract suspend fun clearComics()

    @Query("DELETE FROM comics_multi_card_entity WHERE `id`= :id")
    protected abstract suspend fun deleteComicsById(id: Int)

    @Query("DELETE FROM content_relations_entity")
    protected abstract suspend fun clearRelations()

    /**
     * Matches relation rows whose five id columns are all null, meaning they no longer link any
     * card.
     */
    @Query("DELETE FROM content_relations_entity WHERE `textBookId` IS null AND `audioBookId` IS null AND `pressId` IS null AND `summaryId` IS null AND `comicsId` IS null")
    protected abstract suspend fun deleteEmptyRelations()

    /**
     * The id is compared against all five columns, so equal ids in different card tables hit the
     * same rows. If several rows match, Room returns only the first.
     */
    @Query("SELECT * FROM content_relations_entity WHERE (`textBookId` = :contentId OR `audioBookId` = :contentId OR `pressId` = :contentId OR `summaryId` = :contentId OR `comicsId` = :contentId)")
    protected abstract suspend fun getRelationByContentId(contentId: Int): ContentRelationEntity?

    @Query("SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `textBookId` = :textBookId)")
    protected abstract suspend fun isTextBookExistInRelation(textBookId: Int): Boolean

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true. After a relation is rewritten, true
     * means another relation still references the card.
     */
    @Query("SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `audioBookId` = :audioBookId)")
    protected abstract suspend fun isAudioBookExistInRelation(audioBookId: Int): Boolean

    @Query("SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `pressId` = :pressId)")
    protected abstract suspend fun isPressExistInRelation(pressId: Int): Boolean

    @Query("SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `summaryId` = :summaryId)")
    protected abstract suspend fun isSummaryExistInRelation(summaryId: Int): Boolean

    @Query("SELECT EXISTS (SELECT * FROM content_relations_entity WHERE `comicsId` = :comicsId)")
    protected abstract suspend fun isComicsExistInRelation(comicsId: Int): Boolean

    /**
     * Rows are removed by content id alone, whatever card type the id belongs to.
     */
    @Query("DELETE FROM metadata_content_entity WHERE `contentId`= :contentId")
    protected abstract suspend fun deleteUpdateTimeForUserContent(contentId: Int)
}
