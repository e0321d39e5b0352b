/*
 * Wipes and reads offline kids content: deleteAll runs the inherited table clears plus the audio
 * link clear inside one Room transaction, so a failure rolls every delete back.
 */
package ru.telvolin.books.room.dao.offline.kids

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.telvolin.books.room.relations.KidsMultiCardContent

@Dao
abstract class KidsOfflineContentDao : BaseKidsMultiCardDao() {

    @Transaction
    open suspend fun deleteAll() {
        clearTextBooks()
        deleteAllContentLinks()
        clearAudioBooks()
        clearComics()
        clearUsersMetadata()
        clearRelations()
    }

    /**
     * Transaction keeps any further reads Room makes for KidsMultiCardContent consistent with this
     * select.
     */
    @Transaction
    @Query("SELECT * FROM kids_content_relations_entity")
    abstract suspend fun loadMultiCards(): List<KidsMultiCardContent>

    @Query("DELETE FROM kids_audio_content_links_entity")
    protected abstract suspend fun deleteAllContentLinks()
}
