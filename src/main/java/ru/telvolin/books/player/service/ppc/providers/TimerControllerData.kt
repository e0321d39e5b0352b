/*
 * Timer state carrying a time, in Enabled or Disabled form. Two values are equal when both kind
 * and time match.
 */
package ru.telvolin.books.player.service.ppc.providers

sealed class TimerControllerData(
    open val time: Long,
) {

    data class Enabled(override val time: Long) : TimerControllerData(time)

    data class Disabled(override val time: Long) : TimerControllerData(time)
}
