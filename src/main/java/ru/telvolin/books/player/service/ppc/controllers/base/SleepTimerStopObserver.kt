/*
 * Stops a chapter-end timer when playback moves to another file. While the latest command is
 * StartForChapterEnd, file ids from player callbacks are watched and a change emits Stop; any
 * newer command cancels the watch.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand

/**
 * Когда мы подписались на flow, игнорируем уже полученное значение
 */
internal class SleepTimerStopObserver(
    private val controller: SleepTimerController
) {
    suspend fun run() = controller.sleepTimerCommandObserveProvider.event
        .transformLatest { command ->
            emitAll(
                if (command is SleepTimerCommand.StartForChapterEnd) {
                    SleepTimerFileIdFlow(SleepTimerPlayInfoFlow(controller.audioPlayer.playerCallback))
                        .distinctUntilChanged()
                        .drop(1)
                } else {
                    emptyFlow()
                }
            )
        }
        .collect(SleepTimerStopCollector(controller))

}
