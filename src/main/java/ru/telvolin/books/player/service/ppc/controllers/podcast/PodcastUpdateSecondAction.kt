/*
 * Adapts the controller's updateSecond into a (Long) -> Unit callback, passing each playback
 * second value straight through.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Экшен обновления текущей секунды воспроизведения
 */
internal class PodcastUpdateSecondAction(
    private val controller: PodcastPlayerScreenUiStateController,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        controller.updateSecond(value)
    }
}
