/*
 * Exposes the playback speed as a StateFlow with a current value.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.PlayerSpeed

interface SpeedStateObserveProvider {

    val state: StateFlow<PlayerSpeed>
}
