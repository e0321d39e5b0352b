/*
 * Lists everything the player module needs from the host application: saved playback positions,
 * offline storage, widget state, settings, content links, offers and podcast episode lists.
 * Suspend functions cover one-off reads and writes, and Flow-returning functions expose values the
 * player observes over time. The host supplies the implementation, so the player depends only on
 * this contract.
 */
package ru.telvolin.books.player.di.api

import android.app.PendingIntent
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.PlayerSettings
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.book.audiobook.PodcastPosition
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.response.Response

interface PlayerInputApi {
    fun loginObserver(): Flow<Boolean>
    suspend fun deleteContentFromOffline(content: MediaContent)
    /**
     * Setters and loaders come in plain and Local pairs with identical signatures, so callers
     * choose the variant explicitly.
     */
    suspend fun setAudioPosition(audioPosition: AudioPosition)
    suspend fun setLocalAudioPosition(audioPosition: AudioPosition)
    /**
     * The result is nullable, so callers must handle the case where no position can be returned
     * for this content and version.
     */
    suspend fun loadAudioPosition(contentId: Int, isFull: Boolean): AudioPosition?
    suspend fun loadLocalAudioPosition(contentId: Int, isFull: Boolean): AudioPosition?
    suspend fun changeSpeed(speed: PlayerSpeed)
    suspend fun insertCurrentBookForWidget(content: MediaContentWithAuthors)
    suspend fun insertCurrentSerialBookForWidget(content: SerialContent)
    suspend fun saveContentToOffline(content: MediaContent): Boolean
    suspend fun isFileDownload(fileId: String): Boolean
    suspend fun getClientSubscriptions()
    fun observePlayerSettings(): Flow<PlayerSettings>
    /**
     * A null result must be handled by callers before playback can use a URL.
     */
    suspend fun loadUrlByFileId(fileId: Int): String?
    suspend fun deleteCurrentBookForWidget()
    /**
     * Returns a Response wrapper that the caller inspects rather than a bare link.
     */
    suspend fun getContentLink(content: MediaContent): Response<ContentLink>
    fun cancelLogin()

    suspend fun getFragmentEndModal(
        bookId: Int
    ): Response<FragmentEndDialogModel>

    suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer>>
    /**
     * The New Year animation flag is exposed three ways: an observable Flow, a synchronous getter
     * and a suspend setter.
     */
    fun observePlayerNewYearAnimation(): Flow<Boolean>
    /**
     * The PendingIntent is nullable, so callers must handle its absence.
     */
    fun getPlayerClickPendingIntent(): PendingIntent?
    fun getPlayerShowNewYearAnimation(): Boolean
    suspend fun setPlayerShowNewYearAnimation(isActive: Boolean)
    suspend fun refreshUpdateTime(contentId: Int, isFull: Boolean)
    /**
     * These podcast variants take the same AudioPosition plus podcastId and numberInParent.
     */
    suspend fun setAudioPositionWithPodcast(audioPosition: AudioPosition, podcastId: Int, numberInParent: Int)
    suspend fun setLocalAudioPositionWithPodcast(audioPosition: AudioPosition, podcastId: Int, numberInParent: Int)
    suspend fun loadLastPodcastPosition(contentId: Int, isFull: Boolean): PodcastPosition?
    suspend fun getListPodcastEpisode(
        id: Int,
        page: Int,
        isFull: Boolean,
        sortOrder: PodcastsSort,
        count: Int
    ): Response<SearchNamedOutputModel<PodcastEpisode>>
    /**
     * Unlike the paged getListPodcastEpisode, the offline variant takes no page or count and
     * returns a plain list, not a Response.
     */
    suspend fun getOfflineListPodcastEpisode(podcastId: Int, isFull: Boolean, sortOrder: PodcastsSort):List<PodcastEpisode>
    fun observePodcastSort(): Flow<PodcastsSort>

    fun isNeedToShowDialog(): Boolean
    fun isShowNewYearAnimation(): Boolean
}
