/*
 * Bundles timer data, playback speed and button state into one AdditionalConnectorOptions value in
 * that argument order; it calls nothing else, so it never actually suspends.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.player.entity.AdditionalConnectorOptions
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnState
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

internal suspend fun additionalOptions(
    data: TimerControllerData,
    speed: PlayerSpeed,
    state: FragmentBtnState
): AdditionalConnectorOptions = AdditionalConnectorOptions(data, speed, state)
