/*
 * Starts the sleep timer in a fixed order: it reports the event to analytics, hides the bottom
 * sheet, then emits the matching command to the sleep timer provider.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.player.entity.StartTimerEvent
import ru.telvolin.books.player.service.ppc.providers.PlayerBottomSheetState
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand

/**
 * Запуск таймера сна: аналитика, скрытие BottomSheet и отправка команды таймеру.
 */
internal suspend fun startTimerCommands(
    event: StartTimerEvent,
    controller: BottomSheetStateController,
    content: MediaContent,
) {
    // Analytics receives the minutes and false for a timed stop, or 0 and true for stopping at
    // chapter end.
    when (event) {
        is StartTimerEvent.AfterTime -> controller.analyticsApi.onStartTimer(
            content,
            event.time.minutes,
            false,
        )

        is StartTimerEvent.OnChapterFinish -> controller.analyticsApi.onStartTimer(
            content,
            0,
            true,
        )
    }

    // Скрытие Bottom Sheet.
    controller.bottomSheetStateEventProvider.emit(PlayerBottomSheetState.Hidden)

    // The command is emitted only after the Hidden state. Minutes are converted with toLong()
    // before multiplying by 60, so the product cannot overflow Int; 15 minutes gives 900L.
    when (event) {
        is StartTimerEvent.AfterTime -> controller.sleepTimerCommandEventProvider.emit(
            SleepTimerCommand.StartByTime(event.time.minutes.toLong() * 60)
        )

        is StartTimerEvent.OnChapterFinish -> controller.sleepTimerCommandEventProvider.emit(
            SleepTimerCommand.StartForChapterEnd
        )
    }
}
