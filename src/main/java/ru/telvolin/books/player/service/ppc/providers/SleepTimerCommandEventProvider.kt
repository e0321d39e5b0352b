/*
 * Declares a suspending emit of a SleepTimerCommand.
 */
package ru.telvolin.books.player.service.ppc.providers

interface SleepTimerCommandEventProvider {

    suspend fun emit(command: SleepTimerCommand)
}
