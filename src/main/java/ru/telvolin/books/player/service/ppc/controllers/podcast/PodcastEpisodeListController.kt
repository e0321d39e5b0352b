/*
 * Drives the podcast episode list in the player. Each new AudioInfo restarts paging of that
 * podcast's episodes. On the first loaded page for each distinct AudioInfo, it picks the current
 * episode and publishes it as episode audio data. Every loaded state becomes chapter list UI data
 * built from player info, download progress and read status. Pages come from getData, which reads
 * the parent id from the latest audio data, and item callbacks launch in the player scope to emit
 * content, download or action sheet events.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.readstatus.containsDone
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.minutesToHourMinutes
import ru.telvolin.books.core.utils.secondsToMinutes
import ru.telvolin.books.core.utils.toDateFormat
import ru.telvolin.books.core.utils.pagination.OfflinePaging
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.logger.log
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.player.R
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PodcastChapterItem
import ru.telvolin.books.player.entity.PodcastChapterItemImpl
import ru.telvolin.books.player.entity.ProgressState
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.ChaptersEventProducer
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEvent
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider
import ru.telvolin.books.player.service.ppc.providers.DownloadCommand
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastActionsSheetEvent
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListEventProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageObserveProvider
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.ui.compose.utils.DelimiterUi
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * create suspends for as long as both of its collectors run, because coroutineScope waits for
 * every child it launches.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PodcastEpisodeListController(
    networkExceptionProvider: NetworkExceptionProvider,
    dispatcher: CoroutineDispatcher,
    internal val audioDataObserveProvider: AudioDataObserveProvider,
    internal val chaptersEventProducer: ChaptersEventProducer,
    internal val playerInfoObserveProvider: PlayerInfoObserveProvider,
    internal val inputApi: PlayerInputApi,
    private val playerScope: PlayerCoroutineScope,
    private val analyticsApi: PlayerAnalyticsApi,
    internal val errorEventProvider: ErrorEventProvider,
    internal val currentBookEventProvider: CurrentBookEventProvider,
    internal val playerServiceCommandEventProvider: PlayerServiceCommandEventProvider,
    internal val podcastEpisodeListEventProvider: PodcastEpisodeListEventProvider,
    private val actionsSheetStateEventProvider: ActionsSheetStateEventProvider,
    internal val playerDownloadManager: PlayerDownloadManager,
    internal val contentReadService: ContentReadService,
    internal val podcastNextPageObserveProvider: PodcastNextPageObserveProvider,
    private val audioDataEventProvider: AudioDataEventProvider,
    private val downloadCommandEventProvider: DownloadCommandEventProvider,
) : PlayerController {

    internal var totalCount = 0
    /**
     * getData is the page loader, so each page request reads the current audio data again rather
     * than a captured podcast id; initPagingService re-inits this same instance for every new
     * AudioInfo.
     */
    internal var pagingService: PagingService<PodcastEpisode> = PagingService(networkExceptionProvider, dispatcher, ::getData)
    /**
     * Shared across podcasts: initPagingService switches it back to online mode before each
     * restart, and getData hands it both an online and an offline loader for every page.
     */
    internal val offlinePaging: OfflinePaging = OfflinePaging()

    override suspend fun create() {
        coroutineScope {
            launch {
                // The current episode is emitted once per loaded podcast
                var handledAudioInfo: ContentData.AudioInfo? = null
                // The pipeline keeps only AudioInfo values, restarts paging for each one, emits
                // the current episode on the first Loaded state, maps every state to list UI data
                // and forwards it to chaptersEventProducer.
                audioDataObserveProvider.state
                    .filterIsInstance<ContentData.AudioInfo>()
                    .initPagingService()
                    .onEach { pagingModel ->
                        val state = pagingModel.state
                        // Loaded states repeat as further pages arrive, so comparing against the
                        // last handled AudioInfo stops the current episode from being re-emitted
                        // on each next page. Episode data emitted by emitCurrentEpisode does not
                        // loop back here, because only AudioInfo passes the filter.
                        if (state is PagingState.Loaded && pagingModel.audioInfo != handledAudioInfo) {
                            handledAudioInfo = pagingModel.audioInfo
                            emitCurrentEpisode(state.data, pagingModel.audioInfo)
                        }
                    }
                    .observeChaptersUiData()
                    .collect { chaptersEventProducer.emit(it) }
            }
            // Every emission of the next-page signal triggers one more page load; the emitted
            // value itself is ignored.
            launch {
                podcastNextPageObserveProvider.state.collect {
                    pagingService.loadNextPage()
                }
            }
        }
    }

    /**
     * For example, if episodeInfo names episode 42 and the list holds 40, 41 and 42, then 42 is
     * chosen. If 42 has not been loaded yet, 40 is chosen instead.
     */
    internal suspend fun emitCurrentEpisode(episodes: List<PodcastEpisode>, audioInfo: ContentData.AudioInfo) {
        // When episodeInfo is null, or its episode is not in the loaded list, the first episode
        // is used.
        val currentEpisode = audioInfo.episodeInfo
            ?.let { ep -> episodes.firstOrNull { it.id == ep.episodeId } }
            ?: episodes.firstOrNull()
        // With no episode at all there is nothing to play, so playback is stopped and the current
        // book is deleted rather than left pointing at an empty podcast.
        if (currentEpisode == null) {
            NonFatalException("empty episode list").log()
            playerServiceCommandEventProvider.emit(PlayerServiceCommand.STOP)
            currentBookEventProvider.emit(CurrentBookEvent.Delete)
        } else {
            // The locally stored position competes with the backend one, and validatePosition
            // keeps whichever has the larger offset.
            val localPosition = inputApi.loadLocalAudioPosition(currentEpisode.id, true)
            val validPosition = validatePosition(currentEpisode.audioPosition, localPosition)
            val data = ContentData.Episode(
                content = currentEpisode,
                isNeedOpenPlayerScreen = audioInfo.isNeedOpenPlayerScreen,
                playWhenReady = audioInfo.playWhenReady,
                startTime = System.currentTimeMillis(),
                lastPosition = validPosition
            )
            // This emits an Episode, the kind that changePlayerContent and the download handlers
            // wait for with filterIsInstance.
            audioDataEventProvider.emit(data)
        }
    }

    private fun Flow<ContentData.AudioInfo>.initPagingService(): Flow<PodcastPagingModel> {
        // flatMapLatest cancels the previous podcast's page observation as soon as a new AudioInfo
        // arrives, so stale pages never reach the list.
        return flatMapLatest { audioInfoModel ->
            // The playlist always loads online first
            offlinePaging.disableOfflineMode()
            pagingService.init()
            pagingService.observe().map { pagingState ->
                PodcastPagingModel(
                    contentId = audioInfoModel.parentId,
                    state = pagingState,
                    audioInfo = audioInfoModel,
                )
            }
        }
    }

    private fun Flow<PodcastPagingModel>.observeChaptersUiData(): Flow<ChaptersUiData.Podcast> {
        // A Loaded state produces a combined flow, while any other state collapses to a single
        // Loading value. Because of flatMapLatest, each new paging state replaces the previous
        // combined flow.
        return flatMapLatest { pagingModel ->
            when (val state = pagingModel.state) {
                is PagingState.Loaded -> {
                    val playerInfoFlow = playerInfoObserveProvider.state
                        .filterIsInstance<PlayerInfoState.PlayerInfo>()
                    val fileFlow = playerDownloadManager.observeDownload(state.data)
                    val contentIds = state.data.map { it.id }
                    val readStatusStateMapFlow = contentReadService.observeContentReadState()
                    // combine emits nothing until each of the three flows has emitted once, so the
                    // list appears only after player info, download progress and read status are
                    // all known. A change in any one of them then rebuilds the whole list.
                    combine(
                        playerInfoFlow,
                        fileFlow,
                        readStatusStateMapFlow
                    ) { playerInfoState, progressStatusList, readStatusStateMap ->
                        ChaptersUiData.Podcast.Loaded(
                            list = getChaptersUiItems(
                                state = state,
                                progressList = progressStatusList,
                                playData = playerInfoState,
                                readStateMap = readStatusStateMap
                            ),
                            title = UiText.ResourceText(R.string.catalog_podcast_title),
                            error = null,
                            loading = state.loading,
                        )
                    }
                }

                else -> flowOf(ChaptersUiData.Podcast.Loading)
            }
        }
    }

    /**
     * If one side is null, the other is returned as is. Otherwise the larger offset wins and a tie
     * keeps the local position: local 120 against backend 90 gives local, and local 30 against
     * backend 90 gives backend.
     */
    private suspend fun validatePosition(
        backendPosition: AudioPosition?,
        localPosition: AudioPosition?,
    ): AudioPosition? {
        return when {
            localPosition == null -> backendPosition
            backendPosition == null -> localPosition
            else -> withContext(Dispatchers.IO) {
                if (localPosition.offset < backendPosition.offset) {
                    backendPosition
                } else {
                    localPosition
                }
            }
        }
    }

    /**
     * Maps a file's download state to the list control and binds the matching action. Queued and
     * running files offer stop, finished files offer removal, and cancelled, failed or unknown
     * files offer download. A running progress of 45 becomes 0.45.
     */
    private fun getProgressState(progressState: FileProgressState?, item: PodcastEpisode): ProgressState {
        return when (progressState) {
            is FileProgressState.Enqueued -> ProgressState.InProgress(progress = 0f) { stopDownloadFile(item.fileInfo.fileId) }
            is FileProgressState.Done -> ProgressState.Download { removeFile(item.fileInfo.fileId) }
            is FileProgressState.Cancel,
            is FileProgressState.Error,
            null,
                -> ProgressState.NotDownload { downloadFile(item.fileInfo.fileId) }

            is FileProgressState.InProgress -> ProgressState.InProgress(
                progress = progressState.progress / 100f,
                onClick = { stopDownloadFile(item.fileInfo.fileId) })
        }
    }

    /**
     * Builds one UI item per loaded episode, in list order. isPlaying reflects the player's global
     * state, so every item carries the same value; only isCurrent singles out the episode whose
     * fileId the player reports.
     */
    internal fun getChaptersUiItems(
        state: PagingState.Loaded<List<PodcastEpisode>>,
        progressList: List<FileProgressState>,
        playData: PlayerInfoState.PlayerInfo,
        readStateMap: Map<Int, ReadStatusState>,
    ): List<PodcastChapterItem> {
        return state.data.map { item ->

            val progressState = progressList.firstOrNull { file -> file.fileId == item.fileInfo.fileId }
            val isCurrent = playData.info.fileId == item.fileInfo.fileId

            val timeText = getTimeToEndText(
                playData = playData,
                chapterSeconds = item.fileInfo.seconds,
                isCurrent = isCurrent,
                isContentDone = readStateMap.containsDone(item.id) == ReadStatusState.DONE
            )

            PodcastChapterItemImpl(
                chapterName = UiText.DynamicText(item.title),
                isPlaying = playData.playingState == PlayState.PLAY,
                isCurrent = isCurrent,
                timeToEndText = timeText,
                onClick = { changePlayerContent(item) },
                progressState = getProgressState(progressState, item),
                episodeInfo = getEpisodeInfoText(item.numberInParent, item.publishedTimestamp),
                onActionSheetClick = { onActionSheetClick(item) }
            )
        }
    }

    /**
     * Returns an empty page when the latest audio data has no podcast parent: plain Audio, or any
     * kind other than AudioInfo and Episode. The sort order is read afresh for each page request.
     */
    private suspend fun getData(page: Int): List<PodcastEpisode> {
        val item = audioDataObserveProvider.state.first()
        val contentId = when (item) {
            is ContentData.Audio -> null
            is ContentData.AudioInfo -> item.parentId
            is ContentData.Episode -> item.content.parentId
            else -> null
        }
        return contentId
            ?.let {
                val sort = inputApi.observePodcastSort().first()
                val listInfo = offlinePaging.load(
                    page,
                    { loadEpisodesPage(contentId, page, sort) },
                    { loadOfflineEpisodes(contentId, sort) }
                )
                // Only the first component of the loaded page info is kept as the episode list.
                val (episodes) = listInfo.dataNotNull()
                episodes
            }
            ?: emptyList()
    }

    /**
     * Episode number 0 is shown as a trailer, and release date 0 drops the date part. For example,
     * number 5 with date 0 gives the plain episode title with 5, while number 0 with a date gives
     * the trailer title with that date.
     */
    private fun getEpisodeInfoText(episodeNumber: Int, releaseDate: Long): UiText {
        return when {
            episodeNumber == 0 && releaseDate == 0L -> UiText.ResourceText(R.string.player_episode_info_trailer_title)
            episodeNumber == 0 && releaseDate != 0L -> {
                UiText.ResourceText(R.string.player_episode_info_trailer_date_title, releaseDate.toDateFormat())
            }

            episodeNumber != 0 && releaseDate == 0L -> UiText.ResourceText(R.string.player_episode_info_title, episodeNumber)

            else -> UiText.ResourceText(R.string.player_episode_info_title_date, episodeNumber, releaseDate.toDateFormat())
        }
    }

    /**
     * Waits for the current Episode so the new one keeps its isNeedOpenPlayerScreen and
     * playWhenReady flags. The start time is reset to now, and the saved position comes from
     * getLastPosition.
     */
    private fun changePlayerContent(episode: PodcastEpisode) {
        playerScope.launch {
            val oldAudioInfo = audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first()
            val lastPosition = getLastPosition(episode)
            val newAudioInfo = ContentData.Episode(
                content = episode,
                isNeedOpenPlayerScreen = oldAudioInfo.isNeedOpenPlayerScreen,
                playWhenReady = oldAudioInfo.playWhenReady,
                startTime = System.currentTimeMillis(),
                lastPosition = lastPosition
            )
            audioDataEventProvider.emit(newAudioInfo)
        }
    }

    /**
     * Like stopDownloadFile and removeFile, this waits for the current Episode in audio data only
     * to report it to analytics, then emits the download command for the tapped file's id.
     */
    private fun downloadFile(fileId: Int) {
        playerScope.launch {
            val contentInfo = audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first().content

            analyticsApi.onDownloadPartClick(contentInfo)
            downloadCommandEventProvider.emit(
                DownloadCommand.AddDownload(
                    fileId = fileId,
                )
            )
        }
    }

    /**
     * The analytics event names the playing episode, not necessarily the one whose file is being
     * stopped.
     */
    private fun stopDownloadFile(fileId: Int) {
        playerScope.launch {
            val contentInfo = audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first().content

            analyticsApi.onStopDownloadPartClick(contentInfo)
            downloadCommandEventProvider.emit(DownloadCommand.StopDownload(fileId = fileId))
        }
    }

    /**
     * The analytics event names the playing episode, not necessarily the one whose file is
     * removed.
     */
    private fun removeFile(fileId: Int) {
        playerScope.launch {
            val contentInfo = audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>().first().content

            analyticsApi.onRemoveFilePartClick(contentInfo)
            downloadCommandEventProvider.emit(DownloadCommand.RemoveDownload(fileId = fileId))
        }
    }

    private fun onActionSheetClick(content: EpisodeContent) {
        playerScope.launch {
            // Reported with isMainPlayerScreen set to false because the sheet opens from the
            // episode list rather than the main player screen.
            analyticsApi.onOpenActionSheet(content, isMainPlayerScreen = false)
            actionsSheetStateEventProvider.emit(
                PodcastActionsSheetEvent.Visible(content = content)
            )
        }
    }

    /**
     * For the current episode, the remaining time is computed from the player's duration and
     * position in seconds: duration 3900 and position 300 give 3600 / 60 = 60.0 minutes before
     * rounding. Any other episode uses its full length, and a length of zero or less yields empty
     * text.
     */
    private fun getTimeToEndText(
        playData: PlayerInfoState.PlayerInfo,
        chapterSeconds: Int,
        isCurrent: Boolean,
        isContentDone: Boolean,
    ): UiText {
        val minutesToEnd = if (isCurrent) {
            (playData.info.durationInSec - playData.info.positionInSec) / 60f
        } else {
            chapterSeconds.toFloat().secondsToMinutes().takeIf { chapterSeconds > 0 } ?: return UiText.empty
        }

        // The rounded minutes are split into a pair whose first and second parts are passed on as
        // hours and minutes.
        val timePair = minutesToEnd.roundToInt().minutesToHourMinutes()
        return getChapterTimeUiText(timePair.first, timePair.second, isCurrent, isContentDone)
    }

    private fun getChapterTimeUiText(
        hoursToEnd: Int,
        minutesToEnd: Int,
        isCurrent: Boolean,
        isContentDone: Boolean,
    ): UiText {
        // Zero hours and zero minutes give a single zero string, in a current or non-current form,
        // and the done label is not added in that case. Negative values produce neither an hours
        // nor a minutes part.
        return when {
            hoursToEnd == 0 && minutesToEnd == 0 && isCurrent -> UiText.ResourceText(R.string.current_minutes_to_end_zero)
            hoursToEnd == 0 && minutesToEnd == 0 -> UiText.ResourceText(R.string.minutes_to_end_zero)
            else -> {
                val hours = if (hoursToEnd > 0) {
                    val hourRes = if (isCurrent) R.plurals.current_hours_to_end_plurals else R.plurals.hours_to_end_plurals
                    UiText.PluralsText(hourRes, hoursToEnd)
                } else null
                val minutes = if (minutesToEnd > 0) {
                    // The current-form plural appears only on the leading part. With 1 hour and 5
                    // minutes for the current episode, hours use the current plural and minutes
                    // use the plain one.
                    val minuteRes = if (hours == null && isCurrent) {
                        R.plurals.current_minutes_to_end_plurals
                    } else R.plurals.minutes_to_end_plurals
                    UiText.PluralsText(minuteRes, minutesToEnd)
                } else null
                val uiList = mutableListOf<DelimiterUi>()
                hours?.let { uiList.add(DelimiterUi(it, separator = " ".toUiText())) }
                minutes?.let { uiList.add(DelimiterUi(it, separator = " ".toUiText())) }
                // The done label goes after the time parts, so a finished episode with 0 hours and
                // 12 minutes shows the minutes followed by the done title.
                if (isContentDone) {
                    uiList.add(DelimiterUi(UiText.ResourceText(R.string.player_episode_done_title), separator = " ".toUiText()))
                }
                UiText.List(uiList)
            }
        }
    }

    /**
     * Prefers the stored full position over the episode's backend position. A position at or past
     * the episode's length is dropped so playback starts from the beginning: offset 1800 in an
     * 1800-second file returns null.
     */
    private suspend fun getLastPosition(episode: PodcastEpisode): AudioPosition? {
        var localPosition =
            inputApi.loadAudioPosition(episode.id, isFull = true) ?: episode.audioPosition
        // A null position counts as offset 0, so an episode whose length is 0 also ends up with
        // null.
        if ((localPosition?.offset ?: 0) >= episode.fileInfo.seconds) {
            localPosition = null
        }
        return localPosition
    }

    private companion object

    /**
     * Carries the AudioInfo that started this paging alongside each paging state, so onEach can
     * compare it with the last handled one and emit the current episode against it.
     */
    data class PodcastPagingModel(
        val contentId: Int,
        val state: PagingState<List<PodcastEpisode>>,
        val audioInfo: ContentData.AudioInfo,
    )
}
