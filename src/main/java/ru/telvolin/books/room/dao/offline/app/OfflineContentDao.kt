/*
 * Reads offline content and removes it using the base queries. deleteContent detaches one id from
 * its relation row and deletes only the cards that no relation still references. deleteAll empties
 * every table, including audio link rows, which are otherwise removed together with their audio
 * card.
 */
package ru.telvolin.books.room.dao.offline.app

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.telvolin.books.room.entities.offline.app.AudioContentLinksEntity
import ru.telvolin.books.room.relations.MultiCardContent

@Dao
abstract class OfflineContentDao : BaseMultiCardDao() {

    @Transaction
    @Query("SELECT * FROM content_relations_entity")
    abstract suspend fun loadMultiCards(): List<MultiCardContent>

    @Transaction
    open suspend fun deleteContent(
        contentId: Int,
        isReplace: Boolean
    ) {
        // If no relation holds the id, the method returns here and nothing is deleted, not even
        // metadata or links.
        val oldEntity = getRelationByContentId(contentId) ?: return

        // Every column equal to contentId becomes null. For example, with contentId 5 and text=5,
        // audio=5, press=7, only press=7 remains.
        val entity = oldEntity.copy(
            textBookId = oldEntity.textBookId.takeIf { it != contentId },
            audioBookId = oldEntity.audioBookId.takeIf { it != contentId },
            pressId = oldEntity.pressId.takeIf { it != contentId },
            summaryId = oldEntity.summaryId.takeIf { it != contentId },
            comicsId = oldEntity.comicsId.takeIf { it != contentId }
        )
        updateRelation(entity)
        // Runs after the update so a relation emptied by this call is dropped.
        deleteEmptyRelations()

        if (!isTextBookExistInRelation(contentId)) {
            deleteTextBookById(contentId)
        }
        if (!isAudioBookExistInRelation(contentId)) {
            // When isReplace is true, the audio card row is deleted but its link rows are kept.
            if (!isReplace) {
                deleteContentLinks(contentId)
            }
            deleteAudioBookById(contentId)
        }
        if (!isPressExistInRelation(contentId)) {
            deletePressById(contentId)
        }
        if (!isSummaryExistInRelation(contentId)) {
            deleteSummaryById(contentId)
        }
        if (!isComicsExistInRelation(contentId)) {
            deleteComicsById(contentId)
        }

        // Reached whenever a relation was found, whether or not any card was deleted.
        deleteUpdateTimeForUserContent(contentId)
    }

    @Transaction
    open suspend fun deleteAll() {
        clearTextBooks()
        // Audio link rows are cleared before the audio cards themselves.
        deleteAllContentLinks()
        clearAudioBooks()
        clearPress()
        clearSummary()
        clearComics()
        clearUsersMetadata()
        clearRelations()
    }

    @Query("SELECT * FROM audio_content_links_entity")
    abstract suspend fun getAllContentLinks(): List<AudioContentLinksEntity>

    @Query("DELETE FROM audio_content_links_entity")
    protected abstract suspend fun deleteAllContentLinks()

    @Query("DELETE FROM audio_content_links_entity WHERE `contentId` = :contentId")
    abstract suspend fun deleteContentLinks(contentId: Int)
}
