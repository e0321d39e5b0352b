/*
 * Keeps a reader's place in a PDF book in sync between local storage and a remote gateway. Stored
 * rows are keyed by user id, content id and the full flag, where the user id is the login's msisdn
 * or a fixed placeholder when no one is signed in. Reads ask the server first and fall back to
 * storage. When both sides have a position, the newer timestamp decides which side gets
 * overwritten. Writes go to storage first, and the stored row is then pushed, so the server gets
 * what the DAO holds.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.entity.response.login.getMsisdn
import ru.telvolin.books.octopus.entity.response.position.PdfPositionFullModelKmm
import ru.telvolin.books.octopus.entity.response.position.PdfPositionModelKmm
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.mappers.response.login.toKmm as loginToKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.dao.AuthDao
import ru.telvolin.books.octopus.storage.dao.PdfPositionDao

class PdfPositionsRepository(
    internal val positionDao: PdfPositionDao,
    private val authDao: AuthDao,
    private val gateway: PositionGateway,
) {

    /**
     * Converts every model to an entity first, then hands the whole list to the DAO in a single
     * call.
     */
    suspend fun migrateExistingData(positions: List<PdfPositionFullModelKmm>): Unit = withContext(Dispatchers.IO) {
        val entityList = positions.map { it.toEntity() }
        positionDao.migrateExistingData(entityList)
    }

    /**
     * For example, with remote timestamp 100 and local 120, the local copy is pushed and returned.
     * With remote 100 and no local row, the remote copy is saved and returned. A thrown error or
     * null remote data returns the local row, which may itself be null.
     */
    suspend fun getPosition(contentId: Int, isFull: Boolean): PdfPositionModelKmm? = withContext(Dispatchers.IO) {
        var loadedData: PdfPositionModelKmm? = null
        try {
            // The gateway takes the inverted flag, so isFull=true is sent as false.
            loadedData = gateway.getPdfBookPosition(contentId, !isFull).data
        } catch (e: Exception) {
            // A failed remote request falls back to the stored position
        }
        val localPosition = getPositionFromStorage(contentId, isFull)
        if (loadedData == null) {
            return@withContext localPosition
        }
        validateAndSavePosition(contentId, isFull, localPosition, loadedData)
    }

    private suspend fun validateAndSavePosition(
        contentId: Int,
        isFull: Boolean,
        localPosition: PdfPositionModelKmm?,
        loadedPosition: PdfPositionModelKmm,
    ): PdfPositionModelKmm? {
        return withContext(Dispatchers.IO) {
            // A strictly newer local position wins and is pushed to the server. With no stored
            // row, or on equal timestamps, the remote copy is kept.
            if (localPosition != null && localPosition.updatedTimestamp > loadedPosition.updatedTimestamp) {
                sendPosition(contentId, isFull, localPosition)
                localPosition
            } else {
                positionDao.updatePosition(getUserId(), contentId, isFull, loadedPosition.page, loadedPosition.readProgress)
                loadedPosition
            }
        }
    }

    suspend fun getPositionFromStorage(contentId: Int, isFull: Boolean): PdfPositionModelKmm? = withContext(Dispatchers.IO) {
        positionDao.getPositionData(getUserId(), contentId, isFull)?.toKmm()
    }

    /**
     * Re-queries each time the auth row changes. flatMapLatest drops the previous user's query, so
     * after sign-out the flow reads rows under the placeholder id.
     */
    fun getPositionFromStorageFlow(contentId: Int, isFull: Boolean): Flow<PdfPositionModelKmm?> = authDao.observeAuth()
        .map { getUserId(it?.loginToKmm()) }
        .flatMapLatest { userId ->
            positionDao.getPositionDataFlow(userId, contentId, isFull).map { it?.toKmm() }
        }

    /**
     * Writes locally, then reads the row back and pushes it. If the read yields null, nothing is
     * sent. A gateway exception reaches the caller after the local write has already happened.
     */
    suspend fun updatePosition(contentId: Int, isFull: Boolean, page: Int, progress: Float) = withContext(Dispatchers.IO) {
        positionDao.updatePosition(getUserId(), contentId, isFull, page, progress)
        getAndSendPosition(contentId, isFull)
    }

    /**
     * Same local write as updatePosition, without the server push.
     */
    suspend fun updateLocalPosition(contentId: Int, isFull: Boolean, page: Int, progress: Float) = withContext(Dispatchers.IO) {
        positionDao.updatePosition(getUserId(), contentId, isFull, page, progress)
    }

    private suspend fun getAndSendPosition(contentId: Int, isFull: Boolean) = withContext(Dispatchers.IO) {
        val position = getPositionFromStorage(contentId, isFull) ?: return@withContext
        sendPosition(contentId, isFull, position)
    }

    internal suspend fun sendPosition(contentId: Int, isFull: Boolean, position: PdfPositionModelKmm) {
        withContext(Dispatchers.IO) {
            gateway.setPdfBookPosition(contentId, !isFull, position)
        }
    }

    /**
     * A null login and a null msisdn both map to the placeholder id, so all signed-out reading
     * shares one set of rows.
     */
    private fun getUserId(login: LoginKmm?): String = login?.getMsisdn() ?: UNAUTHORISED_USER_ID

    private suspend fun getUserId(): String = withContext(Dispatchers.IO) {
        getUserId(authDao.getAuth()?.loginToKmm())
    }

    companion object {
        private const val UNAUTHORISED_USER_ID = "UNAUTHORISED"
    }
}
