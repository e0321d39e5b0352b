/*
 * Turns a repository's download states into media-loading stages for callers, and skips the
 * download when local storage already holds the media. `load` returns a cold flow: each collection
 * first asks the `MediaStorage` chosen by the content's storage type, then emits a single
 * `AlreadyDone` or streams the converted repository states. `hasMedia`, `cancelDownload` and
 * `getDownloadingCounts` hand off to the same storage lookup or repository, with the repository
 * calls moved to the IO dispatcher.
 */
package ru.telvolin.books.droid.source.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.manager.MediaManagerException
import ru.telvolin.books.core.manager.MediaManagerExceptionTypes
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.toStorageType
import ru.telvolin.books.droid.source.repository.DownloadRepository
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.download.CancelState
import ru.telvolin.books.entity.pojo.download.DoneState
import ru.telvolin.books.entity.pojo.download.DownloadExceptionType
import ru.telvolin.books.entity.pojo.download.DownloadFileProgressState
import ru.telvolin.books.entity.pojo.download.DownloadingState
import ru.telvolin.books.entity.pojo.download.EnqueuedState
import ru.telvolin.books.entity.pojo.download.ErrorState
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.StartedState

class DownloadUseCase(private val downloadRepository: DownloadRepository) {
    /**
     * Packs the content id and failure type into a `MediaManagerException` held by an `Error`
     * stage.
     */
    private fun createMediaManagerError(
        contentId: Int,
        type: MediaManagerExceptionTypes
    ): MediaLoadedStage.Error =
        MediaLoadedStage.Error(MediaManagerException(contentId, type))

    /**
     * `CancelState` becomes a bare `Canceled`, so that stage carries no content id while every
     * other branch keeps it.
     */
    private fun DownloadingState.mapToMediaStage(): MediaLoadedStage = when (this) {
        is StartedState -> MediaLoadedStage.Started(contentId = contentId)
        is CancelState -> MediaLoadedStage.Canceled
        is DoneState -> MediaLoadedStage.Done(contentId = contentId)
        is EnqueuedState -> MediaLoadedStage.AddedToDownloading(contentId = contentId)
        is ErrorState -> {
            // As a value-producing `when` over the enum with no `else`, it must stay exhaustive,
            // so a new `DownloadExceptionType` constant will not compile until it gets a branch
            // here.
            val exceptionTypes: MediaManagerExceptionTypes = when (error.type) {
                DownloadExceptionType.BOOK_EXCLUDED -> MediaManagerExceptionTypes.BOOK_EXCLUDED
                DownloadExceptionType.SERVER -> MediaManagerExceptionTypes.SERVER
                DownloadExceptionType.UNKNOWN -> MediaManagerExceptionTypes.UNKNOWN
                DownloadExceptionType.NO_LINK -> MediaManagerExceptionTypes.NO_LINK
            }
            createMediaManagerError(contentId = contentId, type = exceptionTypes)
        }
        is DownloadFileProgressState -> {
            // Only the first file's progress is reported, and `first()` requires a non-empty
            // `filesStates`, since it throws on an empty list.
            val fileState: FileProgressState = filesStates.first()
            MediaLoadedStage.Progress(fileState)
        }
    }

    fun load(content: MediaContent, isFull: Boolean): Flow<MediaLoadedStage> {
        return flow {
            val storage: MediaStorage? = getMediaStorage(content)
            // `== true` makes a missing storage count as not loaded, so content with no storage
            // goes straight to the repository download.
            val isMediaContentLoaded: Boolean = storage?.hasMedia(content, isFull) == true

            if (isMediaContentLoaded) {
                emit(MediaLoadedStage.AlreadyDone(contentId = content.id))
            } else {
                // Repeats of the previous stage are dropped, so two equal progress states in a row
                // reach the collector once.
                downloadRepository.loadMedia(content, isFull)
                    .mapNotNull { it.mapToMediaStage() }
                    .distinctUntilChanged()
                    .collect { emit(it) }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Gives false without touching the repository when the content's storage type has no
     * `MediaStorage`.
     */
    suspend fun hasMedia(content: MediaContent, isFull: Boolean): Boolean {
        val storage: MediaStorage = getMediaStorage(content) ?: return false
        return storage.hasMedia(content, isFull)
    }

    suspend fun cancelDownload(content: MediaContent) = withContext(Dispatchers.IO) {
        downloadRepository.cancelDownload(content)
    }

    /**
     * Returns null when `getInstance` has no storage for the content's type, and callers treat
     * that as media not present.
     */
    private fun getMediaStorage(content: MediaContent): MediaStorage? {
        return MediaStorage.getInstance(content.toStorageType())
    }

    suspend fun getDownloadingCounts() = withContext(Dispatchers.IO) {
        downloadRepository.getDownloadingCounts()
    }
}
