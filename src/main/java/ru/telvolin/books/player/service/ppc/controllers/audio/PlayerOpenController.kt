package ru.telvolin.books.player.service.ppc.controllers.audio

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerStateEventProvider

/**
 * Класс, огранизующий всю цепочку обработки подготовки плеера к открытию для воспроизведения.
 */
internal class PlayerOpenController(
    private val audioMediaItemsProvider: AudioMediaItemsProvider,
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val linksObserveProvider: LinksObserveProvider,
    private val playerStateProvider: PlayerStateEventProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val analyticsApi: PlayerAnalyticsApi,
    private val inputApi: PlayerInputApi,
    private val audioPlayer: AudioPlayer,
) : PlayerController {

    companion object {
        private const val MILLIS = 1000L
    }

    override suspend fun create() {
        // Suspends until all three collectors finish. A failure in one cancels the others.
        coroutineScope {
            launch {
                combine(
                    audioDataObserveProvider.observe(),
                    fullObserveProvider.observe(),
                ) { audio: ContentData.Audio, isFull: Boolean -> audio to isFull }
                    .withPrevious { old: Pair<ContentData.Audio, Boolean>?, new: Pair<ContentData.Audio, Boolean> ->
                        old to new
                    }
                    .collect { (old, new) ->
                        val oldAudioData = old?.first
                        val oldFull = old?.second
                        val (newAudioData, newFull) = new
                        // Decides whether playback starts after reopening. On the first emission
                        // `old` is null, so the first two branches cannot match and
                        // `playWhenReady` from the new data is used.
                        val isNeedStart = withContext(Dispatchers.Main) {
                            // Особый случай, когда в плеер стартует следующая книга, сразу после полной версии книги
                            // с которой пользователь только что закрыл плеер (книги одинаковые)
                            if (oldAudioData == newAudioData && oldFull == true && !newFull) {
                                // Same book, but it switched from the full version to the other
                                // one: never autostart.
                                false
                            } else if (!audioPlayer.isPlayerIdle() && oldAudioData == newAudioData) {
                                // Same book still loaded in a non-idle player: keep the current
                                // playing or paused state.
                                audioPlayer.isPlaying()
                            } else {
                                newAudioData.playWhenReady
                            }
                        }
                        // Очищаем плейлист плеера
                        withContext(Dispatchers.Main) {
                            // Clear the old playlist before loading, so items of the previous
                            // content are not mixed with the new ones.
                            audioPlayer.clearPlaylist()
                        }
                        tryOpenPlayer(newAudioData.content, isNeedStart, newFull)
                    }
            }
            launch {
                playerStateProvider.observe().collect { state ->
                    analyticsApi.onPlayerStateChanged(state)
                }
            }
            launch {
                lifecycleObserveProvider.observe().collect { event ->
                    analyticsApi.onLifecycleEvent(event)
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    private suspend fun tryOpenPlayer(
        content: MediaContentWithAuthors,
        isNeedStart: Boolean,
        isFull: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            // Set before the items are loaded so the player does not start on its own when it
            // should not.
            audioPlayer.playWhenReady = isNeedStart
        }
        val savedPosition: AudioPosition? = inputApi.loadAudioPosition(content.id, isFull)
        // URLs are requested in parallel. `awaitAll` keeps the order of `getLinks()`, so indices
        // match the media items. If any request fails, the whole open fails.
        val linksWithUrl = coroutineScope {
            linksObserveProvider.getLinks().map { link ->
                async { link to inputApi.getLinkUrl(link) }
            }.awaitAll()
        }
        val mediaItems: List<MediaItem> = audioMediaItemsProvider.getMediaItems(linksWithUrl, content)
        val indexToStart: Int
        val offsetToStart: Long
        if (savedPosition != null) {
            val index = linksWithUrl.indexOfFirst { (link, _) -> link.fileId == savedPosition.fileId }
            // `indexOfFirst` gives -1 when the saved file is not among the links, so playback
            // falls back to the first item.
            indexToStart = if (index > 0) index else 0
            // Scaled by 1000 for the millisecond start position, for example 90 becomes 90000.
            offsetToStart = savedPosition.offset * MILLIS
        } else {
            indexToStart = 0
            offsetToStart = 0L
        }
        withContext(Dispatchers.Main) {
            audioPlayer.setMediaItems(mediaItems, indexToStart, offsetToStart)
            if (isNeedStart) {
                audioPlayer.play()
            }
        }
    }
}
