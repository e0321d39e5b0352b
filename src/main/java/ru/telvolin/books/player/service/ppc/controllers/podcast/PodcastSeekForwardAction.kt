package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Экшен нажатия на кнопку перемотки вперёд
 */
internal class PodcastSeekForwardAction(
    private val controller: PodcastPlayerScreenUiStateController,
) : () -> Unit {
    /**
     * Unlike the episode-bound actions, this one passes no content to the controller.
     */
    override fun invoke() {
        controller.onSeekForwardClick()
    }
}
