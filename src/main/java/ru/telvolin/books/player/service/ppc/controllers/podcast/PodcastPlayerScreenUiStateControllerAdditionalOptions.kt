package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.player.entity.AdditionalConnectorOptions
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnState
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

/**
 * Method returns initialized with the data object [AdditionalConnectorOptions].
 * @param data timer controller data
 * @param speed current playback speed
 * @param state fragment button state
 */
internal suspend fun additionalOptions(
    data: TimerControllerData,
    speed: PlayerSpeed,
    state: FragmentBtnState,
) = AdditionalConnectorOptions(data, speed, state,)
