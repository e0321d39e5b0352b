/*
 * Keeps a reader's EPUB position for each user, content id and full/preview flag in a local DAO
 * and reconciles it with a remote gateway. Reads try the server first, fall back to storage when
 * that fails, and otherwise keep whichever copy has the newer timestamp. Writes always go to
 * storage first; updatePosition then uploads the stored row, while updateLocalPosition does not.
 * Every storage access is keyed by a user id taken from the current auth record, or by a fixed
 * placeholder when nobody is logged in.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.entity.response.login.getMsisdn
import ru.telvolin.books.octopus.entity.response.position.EpubPositionFullModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.mappers.response.login.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.dao.AuthDao
import ru.telvolin.books.octopus.storage.dao.EpubPositionDao

class EpubPositionsRepository(
	private val dao: EpubPositionDao,
	private val authDao: AuthDao,
	private val gateway: PositionGateway,
) {

	/**
	 * Converts all models to entities and passes them to the DAO in a single call.
	 */
	suspend fun migrateExistingData(positions: List<EpubPositionFullModelKmm>) = withContext(Dispatchers.IO) {
		dao.migrateExistingData(positions.map { it.toEntity() })
	}

	suspend fun getPosition(contentId: Int, isFull: Boolean): EpubPositionModelKmm? = withContext(Dispatchers.IO) {
		// Any exception from the gateway is swallowed and treated like a missing server position,
		// as is a null data field, so the stored position is returned instead.
		val loadedPositions = try {
			gateway.getEpubBookPosition(
				contentId = contentId,
				isPreview = !isFull,
			).data
		} catch (_: Exception) {
			null
		}
		// Storage is read in both branches: it is returned as is when nothing was loaded, and
		// otherwise compared by timestamp with the loaded copy.
		val storagePosition = getPositionFromStorage(contentId, isFull)
		if (loadedPositions == null) {
			storagePosition
		} else {
			validateAndSavePosition(contentId, isFull, storagePosition, loadedPositions)
		}
	}

	// The newer of the two positions wins: a newer local one is sent to the server, otherwise the loaded one is stored locally.
	private suspend fun validateAndSavePosition(
		contentId: Int,
		isFull: Boolean,
		localPosition: EpubPositionModelKmm?,
		loadedPosition: EpubPositionModelKmm,
	): EpubPositionModelKmm? {
		return withContext(Dispatchers.IO) {
			// Only a strictly newer local timestamp wins; with no local position, or on a tie, the
			// loaded position is stored.
			if (localPosition != null && localPosition.updatedTimestamp > loadedPosition.updatedTimestamp) {
				// Unlike the fetch in getPosition, the upload is not wrapped in try/catch, so a
				// gateway exception here propagates out of getPosition.
				sendPosition(contentId, isFull, localPosition)
				localPosition
			} else {
				// Tag and root positions may be absent on the loaded model; they are then written
				// as null.
				dao.updatePosition(
					userId = getUserId(),
					contentId = contentId,
					isFull = isFull,
					tagPosition = loadedPosition.tagPosition?.toEntity(),
					rootPosition = loadedPosition.rootPosition?.toEntity(),
					progress = loadedPosition.readProgress,
				)
				loadedPosition
			}
		}
	}

	suspend fun getPositionFromStorage(contentId: Int, isFull: Boolean): EpubPositionModelKmm? =
		withContext(Dispatchers.IO) {
			dao.getPositionData(getUserId(), contentId, isFull)?.toKmm()
		}

	/**
	 * When the auth record changes, transformLatest cancels the storage flow for the previous user
	 * id and switches to the new one. After a logout, collectors see the placeholder user's row.
	 */
	@OptIn(ExperimentalCoroutinesApi::class)
	fun getPositionFromStorageFlow(contentId: Int, isFull: Boolean): Flow<EpubPositionModelKmm?> = authDao
		.observeAuth()
		.map { getUserId(it?.toKmm()) }
		.transformLatest { userId ->
			emitAll(
				dao
					.getPositionDataFlow(userId, contentId, isFull)
					.map { it?.toKmm() },
			)
		}

	suspend fun updatePosition(
		contentId: Int,
		isFull: Boolean,
		tagPosition: EpubTagPositionModelKmm,
		rootPosition: EpubRootPositionModelKmm,
		progress: Float,
	): Unit = withContext(Dispatchers.IO) {
		dao.updatePosition(
			userId = getUserId(),
			contentId = contentId,
			isFull = isFull,
			tagPosition = tagPosition.toEntity(),
			rootPosition = rootPosition.toEntity(),
			progress = progress,
		)
		// The row is read back from storage rather than built from the arguments, so the upload
		// carries whatever the DAO holds after the write. If the upload throws, the local write
		// has already happened.
		getAndSendPosition(contentId, isFull)
	}

	suspend fun updateLocalPosition(
		contentId: Int,
		isFull: Boolean,
		tagPosition: EpubTagPositionModelKmm,
		rootPosition: EpubRootPositionModelKmm,
		progress: Float,
	) = withContext(Dispatchers.IO) {
		dao.updatePosition(
			userId = getUserId(),
			contentId = contentId,
			isFull = isFull,
			tagPosition = tagPosition.toEntity(),
			rootPosition = rootPosition.toEntity(),
			progress = progress,
		)
	}

	private suspend fun getAndSendPosition(contentId: Int, isFull: Boolean) = withContext(Dispatchers.IO) {
		// With no stored row for this key, nothing is sent and the call returns null.
		val position = getPositionFromStorage(contentId, isFull) ?: return@withContext null
		sendPosition(contentId, isFull, position)
	}

	private suspend fun sendPosition(
		contentId: Int,
		isFull: Boolean,
		position: EpubPositionModelKmm,
	) {
		withContext(Dispatchers.IO) {
			gateway.setEpubBookPosition(
				contentId = contentId,
				isPreview = !isFull,
				positionParam = position,
			)
		}
	}

	/**
	 * A null login, or a null msisdn from it, both map to the placeholder id.
	 */
	private fun getUserId(loginModel: LoginKmm?) = loginModel?.getMsisdn() ?: UNAUTHORISED_USER_ID

	/**
	 * Reads the auth record once at each call, so a login change between calls moves later reads
	 * and writes to a different user's rows.
	 */
	private suspend fun getUserId() = withContext(Dispatchers.IO) { getUserId(authDao.getAuth()?.toKmm()) }

	private companion object {

		const val UNAUTHORISED_USER_ID = "UNAUTHORISED"
	}
}
