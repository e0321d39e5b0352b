/*
 * Two suspend routines drive podcast playback side effects, both reading state from the
 * controller's providers. collectAudioData reacts to episode ends, and collectLoginState rebuilds
 * an open end-of-fragment dialog when the login state changes.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.ui.EndDialogPlayerState

/**
 * Marks the playing episode read and, when it ends, done or (for a fragment) shows the
 * end-of-fragment dialog.
 */
internal suspend fun collectAudioData(controller: PodcastReadServiceController) = coroutineScope {
    // The audio observer runs as a child of this coroutineScope. collectAudioData stays suspended
    // until it and the pipeline below both finish, and a failure in either cancels the other.
    launch { controller.observeAudioData() }
    // combine emits only after all three flows have produced a value. transformLatest then
    // restarts on each change, cancelling the previous LastChapterFinishedFlow collection, so
    // every chapter-end signal carries the current episode content, full flag and login flag.
    combine(
        FilteredEpisodeFlow(controller.audioDataObserveProvider.state.filterNotNull()),
        controller.fullObserveProvider.state,
        controller.loginObserveProvider.state,
    ) { episode, isFull, isLogin -> Triple(episode, isFull, isLogin) }
        .transformLatest { (episode: ContentData.Episode, isFull, isLogin) ->
            emitAll(
                LastChapterFinishedFlow(controller.audioPlayer.playerCallback)
                    .map { Triple(episode.content, isFull, isLogin) }
            )
        }
        .collect(EpisodeEndCollector(controller))
}

/**
 * A login made while the end-of-fragment dialog is open rebuilds the dialog for the new state.
 */
internal suspend fun collectLoginState(controller: PodcastReadServiceController) {
    // distinctUntilChanged followed by drop(1) skips the login value present at start. For values
    // false, false, true the block runs once, for true.
    controller.loginObserveProvider.state.distinctUntilChanged().drop(1).collect { isLogin ->
        val dialog = controller.endDialogPlayerApi.observeEndDialog().value
        // Only a visible dialog built for the other login state is rebuilt. A hidden dialog, or
        // one already matching isLogin, is left as is.
        if (dialog is EndDialogPlayerState.Visible && dialog.isLogin != isLogin) {
            controller.showFragmentEndDialog()
        }
    }
}
