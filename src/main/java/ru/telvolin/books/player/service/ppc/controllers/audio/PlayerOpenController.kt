package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.logger.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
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
class PlayerOpenController(
    private val audioMediaItemsProvider: AudioMediaItemsProvider,
    internal val lifecycleObserveProvider: LifecycleObserveProvider,
    internal val audioDataObserveProvider: AudioDataObserveProvider,
    internal val fullObserveProvider: FullObserveProvider,
    internal val linksObserveProvider: LinksObserveProvider,
    internal val playerStateProvider: PlayerStateEventProvider,
    internal val loginObserveProvider: LoginObserveProvider,
    internal val analyticsApi: PlayerAnalyticsApi,
    internal val inputApi: PlayerInputApi,
    internal val audioPlayer: AudioPlayer,
) : PlayerController {

    companion object {
        private const val MILLIS = 1000L
    }

    override suspend fun create() {
        // Suspends while the audio data and the full flag are observed; each new pair reopens
        // the player.
        observePlayerOpen()
    }

    /**
     * Marks the start of a new open on the main thread, before analytics are sent for it.
     */
    internal fun notifyAudioStart() {
        Logger.debug("PLAYER_TAG", "open audio: playing=${audioPlayer.isPlaying()}")
    }

    /**
     * Decides whether playback starts after reopening. With no previous pair the first two
     * branches cannot match and `playWhenReady` from the new data is used.
     */
    internal fun isNeedStart(
        oldPlayerContent: ContentData.Audio?,
        currentPlayAudioData: ContentData.Audio,
        oldIsContentComplete: Boolean?,
        currentIsContentComplete: Boolean,
    ): Boolean =
        // Особый случай, когда в плеер стартует следующая книга, сразу после полной версии книги
        // с которой пользователь только что закрыл плеер (книги одинаковые)
        if (oldPlayerContent == currentPlayAudioData && oldIsContentComplete == true && !currentIsContentComplete) {
            // Same book, but it switched from the full version to the other one: never autostart.
            false
        } else if (!audioPlayer.isPlayerIdle() && oldPlayerContent == currentPlayAudioData) {
            // Same book still loaded in a non-idle player: keep the current playing or paused
            // state.
            audioPlayer.isPlaying()
        } else {
            currentPlayAudioData.playWhenReady
        }

    @OptIn(UnstableApi::class)
    internal suspend fun tryOpenPlayer(
        content: MediaContentWithAuthors,
        isNeedStart: Boolean,
        isFull: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            // Set before the items are loaded so the player does not start on its own when it
            // should not.
            if (!isNeedStart) audioPlayer.pause()
            // Очищаем плейлист плеера, so items of the previous content are not mixed with the
            // new ones.
            audioPlayer.clearPlaylist()
        }
        val savedPosition: AudioPosition? = inputApi.loadAudioPosition(content.id, isFull)
        // URLs are requested in parallel. `awaitAll` keeps the order of `getLinks()`, so indices
        // match the media items. If any request fails, the whole open fails.
        val linksWithUrl = coroutineScope {
            linksObserveProvider.state.filterNotNull().first().map { link ->
                async { link to inputApi.loadUrlByFileId(link.fileId).orEmpty() }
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
            audioPlayer.addMediaItemList(mediaItems, indexToStart, offsetToStart)
            if (isNeedStart) {
                audioPlayer.play()
            }
        }
    }
}
