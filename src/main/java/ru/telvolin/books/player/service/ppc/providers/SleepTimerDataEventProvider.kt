/*
 * Declares a non-suspending emit of TimerControllerData.
 */
package ru.telvolin.books.player.service.ppc.providers

interface SleepTimerDataEventProvider {

    fun emit(data: TimerControllerData)
}
