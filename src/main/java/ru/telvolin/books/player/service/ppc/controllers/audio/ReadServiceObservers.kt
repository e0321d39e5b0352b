package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.player.ui.EndDialogPlayerState

/**
 * Marks the playing audio read and, when its last chapter ends, done or (for a fragment) shows the
 * end-of-fragment dialog.
 */
internal suspend fun ReadServiceController.observeAudioData() = coroutineScope {
    val collector = AudioStateCollector(this@observeAudioData)
    launch { collector.run() }
    collector.collectLastChapterFinished(
        audioDataObserveProvider.state.filterNotNull(),
        fullObserveProvider.state,
        loginObserveProvider.state
    )
}

/**
 * A login made while the end-of-fragment dialog is open rebuilds the dialog for the new state.
 */
internal suspend fun ReadServiceController.observeLogin() {
    loginObserveProvider.state.distinctUntilChanged().drop(1).collect { isLogin ->
        val dialog = endDialogPlayerApi.observeEndDialog().value
        if (dialog is EndDialogPlayerState.Visible && dialog.isLogin != isLogin) {
            showFragmentEndDialog()
        }
    }
}

/**
 * After a successful login the dialog comes back while the content is still a fragment.
 */
internal suspend fun handleLoginResult(successful: Boolean, controller: ReadServiceController) {
    controller.goToLoginEnd(successful && !controller.fullObserveProvider.state.first())
}
