/*
 * Sleep timer commands: stop, run to the chapter end, or run for timeInSec seconds.
 */
package ru.telvolin.books.player.service.ppc.providers

sealed class SleepTimerCommand {

    object StartForChapterEnd : SleepTimerCommand()
    object Stop : SleepTimerCommand()
    data class StartByTime(val timeInSec: Long) : SleepTimerCommand()
}
