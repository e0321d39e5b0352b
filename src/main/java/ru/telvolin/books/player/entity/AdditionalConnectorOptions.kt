/*
 * Bundles the current sleep-timer, playback-speed and fragment-button states into one immutable
 * value that compares by all three.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnState
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

data class AdditionalConnectorOptions(
    val sleepTimerState: TimerControllerData,
    val speedState: PlayerSpeed,
    val fragmentBtnState: FragmentBtnState
)
