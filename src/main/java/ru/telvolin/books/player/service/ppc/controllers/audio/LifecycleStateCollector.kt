/*
 * Feeds the controller's lifecycle state flow, after lifecycleEventFilter, into a
 * LifecycleEventCollector; invoke suspends for as long as collection lasts.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

// Слушатель изменения жизненного цикла плеера
internal class LifecycleStateCollector(
    private val controller: PlayerOpenController
) {

    suspend operator fun invoke() {
        controller.lifecycleObserveProvider.state
            .lifecycleEventFilter()
            .collect(LifecycleEventCollector(controller))
    }
}
