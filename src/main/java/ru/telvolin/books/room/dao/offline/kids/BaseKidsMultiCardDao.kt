/*
 * Declares Room delete-all queries for the kids' text, audio and comics card tables plus their
 * metadata and relations tables, kept protected so only subclass DAO methods can run them.
 */
package ru.telvolin.books.room.dao.offline.kids

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class BaseKidsMultiCardDao {
    @Query("DELETE FROM kids_text_multi_card_entity")
    protected abstract suspend fun clearTextBooks()

    @Query("DELETE FROM kids_audio_multi_card_entity")
    protected abstract suspend fun clearAudioBooks()

    @Query("DELETE FROM kids_comics_multi_card_entity")
    protected abstract suspend fun clearComics()

    @Query("DELETE FROM kids_metadata_content_entity")
    protected abstract suspend fun clearUsersMetadata()

    @Query("DELETE FROM kids_content_relations_entity")
    protected abstract suspend fun clearRelations()
}
