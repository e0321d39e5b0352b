/*
 * Routes user download commands for the audio currently loaded in the player to the download
 * manager, and removes that audio from offline storage once its downloaded files are gone.
 * create() starts two collectors in one coroutineScope, so it suspends for as long as either of
 * them runs. The first collector combines the current audio content, full mode, file links and an
 * indexed command stream, and acts on each command index once. The second collector turns the
 * download manager's progress events for the current audio into lists of file states. It passes
 * them through a predicate that picks the content to delete from offline.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.mapByPredicate
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.DialogStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.DialogType
import ru.telvolin.books.player.service.ppc.providers.DownloadCommand
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider

/**
 * Слушает команды загрузки аудио и передаёт их менеджеру загрузок
 */
@StabilityInferred(parameters = 1)
class AudioDownloadCommandController(
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val downloadCommandObserveProvider: DownloadCommandObserveProvider,
    private val linksObserveProvider: LinksObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val playerDownloadManager: PlayerDownloadManager,
    private val loginObserveProvider: LoginObserveProvider,
    private val dialogStateEventProvider: DialogStateEventProvider,
    private val inputApi: PlayerInputApi
) : PlayerController {

    override suspend fun create() {
        coroutineScope {
            launch {
                // Only audio content feeds the command pipeline, and distinctUntilChanged stops an
                // equal content value from pushing the same combination again.
                val audioDataChange = audioDataObserveProvider
                    .state
                    .filterIsInstance<ContentData.Audio>()
                    .map { it.content }
                    .distinctUntilChanged()
                // Starts at -1 so that the first command, which withIndex numbers 0, never
                // matches.
                var handledCommandIndex = -1
                // combine emits only after all four sources have each emitted once, so commands
                // are not acted on until audio, full mode and links are all known.
                combine(
                    audioDataChange,
                    fullObserveProvider.state,
                    linksObserveProvider.state,
                    downloadCommandObserveProvider.event.withIndex()
                ) { audioData, isFullMode, linksCollection, indexedCommand ->
                    (audioData to isFullMode) to (linksCollection to indexedCommand)
                }.collect {
                    val (audioData, isFullMode) = it.first
                    val (linksCollection, indexedCommand) = it.second
                    // Each command is handled once, even when the other sources re-emit.
                    if (indexedCommand.index == handledCommandIndex) return@collect
                    handledCommandIndex = indexedCommand.index
                    val command = indexedCommand.value
                    when (command) {
                        is DownloadCommand.AddDownload -> {
                            // The login state is read once, at the moment the command is handled,
                            // not observed.
                            if (loginObserveProvider.state.first()) {
                                // If the links are null or none has the command's fileId, the
                                // command is dropped without any feedback.
                                linksCollection?.find { it.fileId == command.fileId }?.also { link ->
                                    playerDownloadManager.downloadLink(
                                        audioData,
                                        link,
                                        isFullMode
                                    )
                                }
                            } else {
                                // The download does not start, and a later login does not replay
                                // it, because this command index is already marked as handled.
                                dialogStateEventProvider.emit(DialogType.LoginContentDialog)
                            }
                        }

                        is DownloadCommand.RemoveDownload -> linksCollection?.find { it.fileId == command.fileId }?.also { link ->
                            playerDownloadManager.remove(link.fileId)
                        }

                        is DownloadCommand.StopDownload -> linksCollection?.find { it.fileId == command.fileId }?.also { link ->
                            playerDownloadManager.stopDownload(link.fileId)
                        }

                        else -> Unit
                    }
                }
            }
            // Runs separately from the command collector, so deleting offline content does not
            // wait for a command.
            launch {
                audioDataObserveProvider
                    .state
                    .filterIsInstance<ContentData.Audio>()
                    .combine(linksObserveProvider.state) { audioData, linksCollection ->
                        audioData.content to linksCollection
                    }
                    .mapToProgressStateList()
                    .mapByPredicate()
                    .filterNotNull()
                    .collect {
                        // Receives only non-null content that the predicate chose.
                        inputApi.deleteContentFromOffline(it)
                    }
            }
        }
    }

    /**
     * Отдаёт контент, если все его файлы были загружены, а новый список состояний пуст
     */
    private fun Flow<Pair<List<FileProgressState>?, MediaContentWithAuthors?>>.mapByPredicate(): Flow<MediaContentWithAuthors?> {
        // Gives null unless the first pair's list is non-empty and every entry is Done, and the
        // new pair's list is empty. For example, [Done(a), Done(b)] followed by [] gives the new
        // pair's content. [Done(a), Downloading] followed by [] gives null, as does a null pair.
        return mapByPredicate { pair, new ->
            pair?.first?.let { list ->
                if (list.isEmpty() || list.any { it !is FileProgressState.Done }) {
                    null
                } else if (new.first?.isEmpty() == true) {
                    new.second
                } else {
                    null
                }
            }
        }
    }

    private fun Flow<Pair<MediaContentWithAuthors, List<Link>?>>.mapToProgressStateList(): Flow<Pair<List<FileProgressState>?, MediaContentWithAuthors?>> {
        // transformLatest cancels observation of the previous content whenever the content or its
        // links change, so progress for old content is never paired with new content.
        return transformLatest { (mediaContentWithAuthors, list) ->
            val map = if (!list.isNullOrEmpty()) {
                playerDownloadManager
                    .observeDownload(mediaContentWithAuthors, list)
                    .mapNotNull {
                        // The result is always a non-null Pair, so mapNotNull drops nothing.
                        // Unknown events pass on as a null list, which the predicate turns into
                        // null.
                        when (it) {
                            is FilesProgressEvent.StateChangedEvent -> {
                                it.list
                            }

                            is FilesProgressEvent.CompletedEvent -> {
                                // Builds one Done state per link. For example, links a and b for
                                // content 7 give [Done(7, a), Done(7, b)], so completion looks
                                // like every file being done.
                                list.map { link ->
                                    FileProgressState.Done(
                                        contentId = mediaContentWithAuthors.id,
                                        fileId = link.fileId
                                    )
                                }
                            }

                            else -> {
                                null
                            }
                        } to mediaContentWithAuthors
                    }
            } else {
                emptyFlow()
            }
            emitAll(map)
        }
    }

}
