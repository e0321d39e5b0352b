package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.CoroutineScope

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
