/*
 * Exposes the app offline-content DAO as suspend calls for reading stored multicards and audio
 * link rows, clearing everything, or removing one content item, with each call run on the IO
 * dispatcher.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.room.dao.offline.app.OfflineContentDao
import ru.telvolin.books.room.entities.offline.app.AudioContentLinksEntity
import ru.telvolin.books.room.relations.MultiCardContent

class OfflineContentInfoStorage(
    private val offlineContentDao: OfflineContentDao
) {
    suspend fun loadMulticards(): List<MultiCardContent> {
        return withContext(Dispatchers.IO) {
            offlineContentDao.loadMultiCards()
        }
    }

    suspend fun getAllAudioLinks(): List<AudioContentLinksEntity> {
        // Returns the DAO's audio link rows as they are, with no mapping or filtering.
        return withContext(Dispatchers.IO) {
            offlineContentDao.getAllContentLinks()
        }
    }

    /**
     * Hands the whole clear to the DAO; this class keeps no cached state of its own to reset.
     */
    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            offlineContentDao.deleteAll()
        }
    }

    suspend fun deleteContent(id: Int) {
        withContext(Dispatchers.IO) {
            offlineContentDao.deleteContent(id, false)
        }
    }

}
