/*
 * Turns one audio content and its chapter links into a stream of chapter-list UI states, and
 * forwards each state to the given collector. When links exist, it combines per-file download
 * progress with the player's latest info and rebuilds every chapter row whenever either side
 * emits. Otherwise it emits a single Loading state. All collaborators are reached through the
 * shared LinksController.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.ChapterItemImpl
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.ProgressState
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState
import ru.telvolin.books.ui.compose.utils.UiText

internal class AudioChaptersFlatMap(private val controller: LinksController) {
    /**
     * The suppression covers the lambda parameter _idx, whose leading underscore breaks the
     * local-variable naming rule.
     */
    @Suppress("LocalVariableName")
    suspend operator fun invoke(
        collector: FlowCollector<ChaptersUiData.Audio>,
        pair: Pair<ContentData.Audio, List<Link>?>,
    ) {
        val audioData = pair.first
        val links = pair.second

        // Null and empty links both take the else branch, flowOf(Loading), which emits once and
        // then completes.
        val chaptersEventFlow = if (!links.isNullOrEmpty()) {
            val downloadsEvent = DownloadEventFlow(
                controller.playerDownloadManager.observeDownload(
                    audioData.content,
                    links
                ),
                links,
                audioData
            )

            // combine emits nothing until both flows have produced a value, then re-runs the block
            // with the latest of each on every new emission. A non-PlayerInfo player state arrives
            // here as null and keeps the result at Loading.
            combine(
                downloadsEvent,
                PlayerInfoFlow(controller.playerInfoObserveProvider.state)
            ) { downloadsState: List<FileProgressState>, playerInfoState: PlayerInfoState.PlayerInfo? ->
                if (playerInfoState == null || links.isEmpty()) ChaptersUiData.Audio.Loading
                else
                    ChaptersUiData.Audio.Loaded(
                        chapterName = links.mapIndexed { _idx, it ->
                            val fileDownloadState =
                                downloadsState.find { state -> state.fileId == it.fileId }

                            // Each link becomes one row, and its list index is the click target.
                            // Only the row whose fileId matches the player's current fileId is
                            // active and gets the true flag for its time text. isPlaying reflects
                            // the player as a whole, so every row carries the same value. For the
                            // icon, Cancel, Error or no matching download state give NotDownload
                            // with a retry action. InProgress scales its percent, so 45 becomes
                            // 0.45f. Enqueued reuses the InProgress icon at 0.
                            ChapterItemImpl(
                                title = UiText.ResourceText(
                                    R.string.part_number,
                                    it.sequenceId
                                ),
                                isPlaying = playerInfoState.playingState == PlayState.PLAY,
                                active = playerInfoState.info.fileId == it.fileId,
                                leftTime = controller.getTimeToEndText(
                                    playerInfoState,
                                    it.seconds,
                                    playerInfoState.info.fileId == it.fileId
                                ),
                                onClick = ChapterClickAction(
                                    controller,
                                    _idx
                                ),
                                leftIconState = when (fileDownloadState) {
                                    is FileProgressState.Cancel, is FileProgressState.Error, null -> ProgressState.NotDownload(
                                        ChapterRetryAction(controller, it)
                                    )

                                    is FileProgressState.Done -> ProgressState.Download(
                                        ChapterDownloadAction(controller, it)
                                    )

                                    is FileProgressState.InProgress -> ProgressState.InProgress(
                                        progress = fileDownloadState.progress / 100f,
                                        action = ChapterInProgressAction(
                                            controller,
                                            it
                                        )
                                    )

                                    is FileProgressState.Enqueued -> ProgressState.InProgress(
                                        progress = 0f,
                                        action = ChapterEnqueuedAction(controller, it)
                                    )
                                }
                            )
                        },
                        title = UiText.ResourceText(R.string.catalog_title)
                    )
            }
        } else flowOf(ChaptersUiData.Audio.Loading)

        // emitAll returns only when the chosen flow completes. The Loading branch completes after
        // its single value, while the combined branch runs as long as its sources do.
        collector.emitAll(chaptersEventFlow)
    }
}
