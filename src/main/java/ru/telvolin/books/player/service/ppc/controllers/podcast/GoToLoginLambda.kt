package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

private class GoToLoginLambda(
    private val showEndDialog: Boolean,
    private val controller: PodcastReadServiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing happens unless showEndDialog was set at construction.
        if (showEndDialog) {
            controller.showFragmentEndDialog()
        }
    }
}

/**
 * After a successful login the dialog comes back while the episode is still a fragment.
 */
internal suspend fun goToLoginResult(successful: Boolean, controller: PodcastReadServiceController) {
    val showEndDialog = successful && !controller.fullObserveProvider.state.first()
    kotlinx.coroutines.coroutineScope { GoToLoginLambda(showEndDialog, controller)(this) }
}
