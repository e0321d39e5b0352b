package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Функция, вызывающая обработчик нажатия на кнопку, отвечающую за "отмотку" дорожки.
 */
internal class SeekBackClickAction(
    private val receiver: PodcastPlayerScreenUiStateController,
) : () -> Unit {

    /**
     * The seek distance is not set here; the controller decides it.
     */
    override fun invoke() {
        receiver.onSeekBackClick()
    }
}
