/*
 * Turns one podcast paging model into a stream of chapter UI data and forwards it into the
 * collector until that stream completes. Init yields a single Loading value, Error and Empty yield
 * a flow that completes without emitting, and Loaded combines download state, player state and
 * read state into one Podcast value per change. For each episode it chooses download progress and
 * status, player state and read position, taking live player values for the episode being played
 * and stored read state for the others.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.DownloadStatus
import ru.telvolin.books.player.entity.DownloadUData
import ru.telvolin.books.player.entity.PlayerState
import ru.telvolin.books.player.service.ppc.controllers.podcast.PodcastEpisodeListController.PodcastPagingModel
import ru.telvolin.books.player.service.ppc.providers.EpisodesInfo

@Suppress("LongMethod")
private suspend fun PodcastEpisodeListController.observeChaptersUiDataStep(
    collector: FlowCollector<ChaptersUiData>,
    model: PodcastPagingModel,
) {
    val uData = when (val state = model.state) {
        is PagingState.Init -> flowOf(
            ChaptersUiData.Podcast.Loading,
        )

        is PagingState.Error, PagingState.Empty -> flow<ChaptersUiData> {
        }

        is PagingState.Loaded -> {
            // The episode list is published and emitCurrentEpisode is called only once the page
            // has stopped loading, so a page still in progress is neither reported nor passed on;
            // totalCount is whatever the controller last stored, such as in loadEpisodesPage.
            if (!state.loading) {
                podcastEpisodeListEventProvider.emit(EpisodesInfo(state.data, totalCount))
                emitCurrentEpisode(state.data, model.audioInfo)
            }

            // Episodes are mapped once outside combine, and each combined emission reuses this
            // list.
            val episodes = state.data.map { it.fileInfo }

            // combine emits only after all three sources have emitted at least once, then again
            // whenever any of them changes.
            combine(
                playerDownloadManager.observeDownload(state.data),
                playerInfoObserveProvider.state.mapPlayerInfo(),
                contentReadService.observeContentReadState(),

            ) { downloadUData,  playerState, contentReadState ->
                ChaptersUiData.Podcast(
                    pagingState = model.state,
                    downloadUData = downloadUData,

                    podcastEpisodes = episodes
                        .map { podcast ->
                            val downloadUDataResult = downloadUData.partsStates[podcast.id] as? DownloadUData.Part

                            // Progress comes from the download part only while it is downloaded or
                            // downloading; a missing part or any other status gives 0.
                            val progressResult = when (downloadUDataResult?.downloadStatus) {
                                DownloadStatus.DOWNLOADED -> {
                                    downloadUDataResult.downloadProgress.progress
                                }
                                DownloadStatus.DOWNLOADING -> {
                                    downloadUDataResult.downloadProgress.progress
                                }
                                else -> {
                                    0
                                }
                            }

                            // A part missing from partsStates, or not of type Part, counts as
                            // NOT_DOWNLOADED.
                            val downloadStatusResult = downloadUDataResult?.downloadStatus
                                ?: DownloadStatus.NOT_DOWNLOADED

                            // Состояние плеера показываем только у текущего эпизода
                            val playerStateResult = when (podcast.id) {
                                playerState?.episodeId -> {
                                    playerState!!.playerService.playerState.value
                                }

                                else -> {
                                    PlayerState.IDLE
                                }
                            }

                            ChaptersUiData.Podcast.Data(
                                podcastEpisode = podcast,
                                readProgress = when (podcast.id) {
                                    // Example: while episode 7 is playing, its progress comes from
                                    // the player's timeBook, and episode 8 uses its own entry in
                                    // contentReadState.
                                    playerState?.episodeId -> playerState!!.timeBook.progress
                                    else -> {
                                        contentReadState[podcast.id].progress
                                    }
                                },
                                readLastMedia = when (podcast.id) {
                                    playerState?.episodeId -> playerState!!.playerService.player.durationPlayer
                                    else -> {
                                        contentReadState[podcast.id].bookLastRead
                                    }
                                },
                                progress = progressResult,
                                downloadStatus = downloadStatusResult,
                                playerState = playerStateResult,
                            )
                        },
                )
            }
        }
    }
    collector.emitAll(uData)
}
