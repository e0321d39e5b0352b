package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Функция, вызывающая обработчик нажатия на кнопку воспроизведения.
 */
internal class PlayBtnClickAction(
    private val receiver: PodcastPlayerScreenUiStateController,
) : () -> Unit {

    /**
     * Forwards each call straight to the controller, with no checks here.
     */
    override fun invoke() {
        receiver.onPlayBtnClick()
    }
}
