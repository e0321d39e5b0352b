package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Экшен запроса перехода на экран авторизации
 */
internal class PodcastGoToLoginAction(
    private val controller: PodcastPlayerScreenUiStateController,
) : () -> Unit {
    /**
     * Delegates without arguments and leaves any checks or navigation to the controller.
     */
    override fun invoke() {
        controller.goToLogin()
    }
}
