/*
 * Wraps an AudioPositionRepository taken from Octopus, converting between app-level AudioPosition
 * and PodcastPosition objects and repository calls. Every method runs its repository call inside
 * toResult. The read methods return that result's data() as a nullable value, and the write
 * methods return the Response<Unit> itself. Each write takes contentId, isFull, fileId and offset
 * from the AudioPosition argument.
 */
package ru.telvolin.books.droid.source.proxy

import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.book.audiobook.PodcastPosition
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.repository.AudioPositionRepository
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class AudioPositionProxy(
    octopus: Octopus,
) {

    /**
     * The repository is fetched from octopus only on first use, so constructing the proxy does not
     * access it.
     */
    private val repository: AudioPositionRepository by lazy { octopus.audioPositionRepository }

    suspend fun getAudioPosition(contentId: Int, isFull: Boolean): AudioPosition? {
        return toResult {
            // A null from the repository stays null. Otherwise toAppData receives the same
            // contentId and isFull that were used for the lookup.
            repository.getAudioPosition(contentId, isFull)?.toAppData(contentId, isFull)
        }.data()
    }

    suspend fun getAudioPositionFromStorage(contentId: Int, isFull: Boolean): AudioPosition? {
        return toResult {
            // Maps the result the same way as getAudioPosition, but reads through
            // getPositionFromStorage.
            repository.getPositionFromStorage(contentId, isFull)?.toAppData(contentId, isFull)
        }.data()
    }

    suspend fun updateAudioPosition(audioPosition: AudioPosition): Response<Unit> {
        return toResult {
            repository.updateAudioPosition(
                audioPosition.contentId,
                audioPosition.isFull,
                audioPosition.fileId,
                audioPosition.offset
            )
            // Ending the block with Unit makes its value Unit, so the result fits Response<Unit>
            // whatever the repository call returns.
            Unit
        }
    }

    suspend fun getPodcastPosition(contentId: Int, isFull: Boolean): PodcastPosition? {
        return toResult {
            // Unlike the audio reads, this toAppData call takes no contentId or isFull.
            repository.getPodcastPosition(contentId, isFull)?.toAppData()
        }.data()
    }

    suspend fun updateLocalAudioPosition(audioPosition: AudioPosition): Response<Unit> {
        return toResult {
            repository.updateLocalAudioPosition(
                audioPosition.contentId,
                audioPosition.isFull,
                audioPosition.fileId,
                audioPosition.offset
            )
            Unit
        }
    }

    suspend fun savePodcastPositionWithAudioPosition(
        audioPosition: AudioPosition,
        podcastId: Int,
        numberInParent: Int,
    ): Response<Unit> {
        return toResult {
            // The argument order differs from the AudioPosition fields: podcastId comes first, and
            // contentId follows offset, just before numberInParent.
            repository.savePodcastPositionWithAudio(
                podcastId,
                audioPosition.isFull,
                audioPosition.fileId,
                audioPosition.offset,
                audioPosition.contentId,
                numberInParent,
            )
            Unit
        }
    }

    suspend fun saveLocalPodcastPositionWithAudioPosition(
        audioPosition: AudioPosition,
        podcastId: Int,
        numberInParent: Int,
    ): Response<Unit> {
        return toResult {
            // Uses the same argument order as savePodcastPositionWithAudio but calls the local
            // variant.
            repository.saveLocalPodcastPositionWithAudio(
                podcastId,
                audioPosition.isFull,
                audioPosition.fileId,
                audioPosition.offset,
                audioPosition.contentId,
                numberInParent,
            )
            Unit
        }
    }

    suspend fun deleteAll(): Response<Unit> {
        return toResult {
            repository.deleteAll()
            Unit
        }
    }
}
