package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Функция, вызывающая обработчик нажатия на кнопку воспроизведения предыдущей дорожки.
 */
internal class PreviousBtnClickAction(
    private val receiver: PodcastPlayerScreenUiStateController,
) : () -> Unit {

    /**
     * Every invocation reaches the controller, so repeated taps call it repeatedly.
     */
    override fun invoke() {
        receiver.onPreviousBtnClick()
    }
}
