/*
 * Keeps audio and podcast listening positions in step between a local DAO and a remote
 * PositionGateway, with rows keyed by the signed-in user's msisdn or a fixed fallback id. Reads
 * ask the gateway first and treat any exception as no answer. They then read the local record and
 * pick whichever position has the later timestamp, storing or sending the other side to match.
 * Writes update the DAO first. The non-local variants then read the stored row back and push it to
 * the server.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.response.login.getMsisdn
import ru.telvolin.books.octopus.entity.response.position.AudioPositionFullModelKmm
import ru.telvolin.books.octopus.entity.response.position.AudioPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.PodcastPositionModelKmm
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.mappers.response.login.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.dao.AudioPositionDao
import ru.telvolin.books.octopus.storage.dao.AuthDao
import ru.telvolin.books.octopus.storage.entity.position.PodcastWithAudioPositionModelEntity

/**
 * The constructor is internal, so instances can only be built inside this module.
 */
class AudioPositionRepository internal constructor(
    private val audioPositionDao: AudioPositionDao,
    private val authDao: AuthDao,
    private val gateway: PositionGateway
) {

    /**
     * Each model is converted with toEntity and the whole list goes to the DAO in one call.
     */
    suspend fun migrateExistingData(positions: List<AudioPositionFullModelKmm>) = withContext(Dispatchers.IO) {
        audioPositionDao.migrateExistingData(positions.map(AudioPositionFullModelKmm::toEntity))
    }

    suspend fun getAudioPosition(contentId: Int, isFull: Boolean): AudioPositionModelKmm? =
        withContext(Dispatchers.IO) {
            val receivedPositionDto = try {
                // The gateway takes a preview flag, so isFull is inverted here.
                gateway.getAudioPosition(contentId, !isFull).data
            } catch (e: Exception) {
                // Any failure, network or otherwise, becomes null, and the caller then gets the
                // local position alone.
                null
            }
            // This read happens even when the server answered, because reconciliation needs both
            // values.
            val localPosition = getPositionFromStorage(contentId, isFull)
            if (receivedPositionDto == null) {
                return@withContext localPosition
            } else {
                return@withContext validateAndSavePosition(
                    contentId = contentId,
                    isFull = isFull,
                    localPosition = localPosition,
                    loadedPosition = receivedPositionDto
                )
            }
        }

    suspend fun updateAudioPosition(contentId: Int, isFull: Boolean, fileId: Int, offset: Int) {
        withContext(Dispatchers.IO) {
            // The local write must come first, since getAndSendPosition sends whatever is stored.
            // If sending throws, the local write is kept.
            updateLocalAudioPosition(contentId, isFull, fileId, offset)
            getAndSendPosition(contentId, isFull)
        }
    }

    suspend fun updateLocalAudioPosition(contentId: Int, isFull: Boolean, fileId: Int, offset: Int) {
        withContext(Dispatchers.IO) {
            audioPositionDao.updatePosition(getUserId(), contentId, fileId, offset, isFull)
        }
    }

    suspend fun getPodcastPosition(podcastId: Int, isFull: Boolean): PodcastPositionModelKmm? =
        withContext(Dispatchers.IO) {
            val receivedPositionDto = try {
                // isFull is not sent for podcasts. It only selects the local row.
                gateway.getLastListenedPodcastPosition(podcastId).data
            } catch (e: Exception) {
                null
            }
            val localPosition = audioPositionDao.getAudioPositionByPodcastId(getUserId(), podcastId, isFull)
            if (receivedPositionDto == null) {
                return@withContext localPosition?.toKmm()
            } else {
                return@withContext validateAndSavePosition(
                    podcastId = podcastId,
                    localPosition = localPosition,
                    loadedPosition = receivedPositionDto
                )
            }
        }


    suspend fun savePodcastPositionWithAudio(
        podcastId: Int,
        isFull: Boolean,
        fileId: Int,
        offset: Int,
        episodeId: Int,
        numberInParent: Int
    ) {
        withContext(Dispatchers.IO) {
            // The server position is sent under episodeId, not podcastId.
            saveLocalPodcastPositionWithAudio(podcastId, isFull, fileId, offset, episodeId, numberInParent)
            getAndSendPosition(episodeId, isFull)
        }
    }

    suspend fun saveLocalPodcastPositionWithAudio(
        podcastId: Int,
        isFull: Boolean,
        fileId: Int,
        offset: Int,
        episodeId: Int,
        numberInParent: Int
    ) {
        withContext(Dispatchers.IO) {
            audioPositionDao.updatePosition(getUserId(), episodeId, fileId, offset, isFull)
            // This stores the episode's own file and offset, then points the podcast at that
            // episode and its numberInParent.
            audioPositionDao.updatePodcastPosition(podcastId, episodeId, numberInParent)
        }
    }

    suspend fun deleteAll() {
        // Unlike the other DAO calls, this runs on the caller's dispatcher.
        audioPositionDao.deleteAll()
    }

    // The newer position wins: a newer local one is sent to the server, otherwise the loaded one is stored locally.
    private suspend fun validateAndSavePosition(
        contentId: Int,
        isFull: Boolean,
        localPosition: AudioPositionModelKmm?,
        loadedPosition: AudioPositionModelKmm
    ): AudioPositionModelKmm = if (localPosition == null) {
        loadedPosition
    } else {
        withContext(Dispatchers.IO) {
            // The comparison is strict. With local 200 and loaded 150, the local position is sent
            // and returned. With both at 150, the loaded position is written locally and returned.
            if (localPosition.updatedTimestamp > loadedPosition.updatedTimestamp) {
                sendPosition(contentId, isFull, localPosition)
                return@withContext localPosition
            }
            // Only fileId and offset are taken from the loaded position, stored under the current
            // user.
            audioPositionDao.updatePosition(getUserId(), contentId, loadedPosition.fileId, loadedPosition.offset, isFull)
            return@withContext loadedPosition
        }
    }

    private suspend fun validateAndSavePosition(
        podcastId: Int,
        localPosition: PodcastWithAudioPositionModelEntity?,
        loadedPosition: PodcastPositionModelKmm
    ): PodcastPositionModelKmm = if (localPosition == null) {
        loadedPosition
    } else {
        withContext(Dispatchers.IO) {
            // A newer local podcast position is returned but not pushed to the server.
            if (localPosition.updateTimestamp > loadedPosition.updatedTimestamp) {
                return@withContext localPosition.toKmm()
            }
            // Only the podcast's episode pointer is updated here. The episode's file and offset
            // are left as stored.
            audioPositionDao.updatePodcastPosition(
                podcastId = podcastId,
                episodeId = loadedPosition.bookId,
                numberInParent = loadedPosition.numberInParent
            )
            return@withContext loadedPosition
        }
    }

    private suspend fun getAndSendPosition(contentId: Int, isFull: Boolean) {
        withContext(Dispatchers.IO) {
            // With no stored row, nothing is sent.
            val position = getPositionFromStorage(contentId, isFull) ?: return@withContext
            sendPosition(contentId, isFull, position)
        }
    }

    private suspend fun sendPosition(contentId: Int, isFull: Boolean, position: AudioPositionModelKmm) {
        withContext(Dispatchers.IO) {
            // Exceptions from this call are not caught, so they reach callers of the update and
            // save methods.
            gateway.setAudioPosition(contentId = contentId, isPreview = !isFull, positionParam = position)
        }
    }

    suspend fun getPositionFromStorage(contentId: Int, isFull: Boolean): AudioPositionModelKmm? = withContext(Dispatchers.IO) {
        audioPositionDao.getAudioPosition(getUserId(), contentId, isFull)?.toKmm()
    }

    private suspend fun getUserId(): String = withContext(Dispatchers.IO) {
        // When there is no auth record or the chain yields null, positions are stored under the
        // fallback id. They therefore stay apart from rows saved while signed in.
        authDao.getAuth()?.toKmm()?.getMsisdn() ?: UNAUTHORISED_USER_ID
    }

    companion object {
        private const val UNAUTHORISED_USER_ID = "UNAUTHORISED"
    }
}
