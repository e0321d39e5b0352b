/*
 * Exposes the kids offline-content DAO as suspend calls that read stored multicard records or
 * clear them all.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.room.dao.offline.kids.KidsOfflineContentDao
import ru.telvolin.books.room.relations.KidsMultiCardContent

class KidsOfflineContentInfoStorage(
    private val offlineContentDao: KidsOfflineContentDao
) {
    suspend fun loadChildMulticards(): List<KidsMultiCardContent> {
        // Runs the DAO query on the IO dispatcher so the calling coroutine's thread is not blocked
        // by database work.
        return withContext(Dispatchers.IO) {
            offlineContentDao.loadMultiCards()
        }
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            offlineContentDao.deleteAll()
        }
    }

}
