package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Функция, вызывающая обработчик нажатия на кнопку воспроизведения следующей дорожки.
 */
internal class NextBtnClickAction(
    private val receiver: PodcastPlayerScreenUiStateController,
) : () -> Unit {

    /**
     * Forwards to the controller; any track-boundary handling happens there.
     */
    override fun invoke() {
        receiver.onNextBtnClick()
    }
}
