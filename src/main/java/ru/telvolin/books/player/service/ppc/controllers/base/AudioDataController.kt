/*
 * Reacts to observed audio data by either recording a widget opening or expanding the player
 * screen. create collects the observed state, keeps only ContentData.AudioData values, and
 * branches on isNeedOpenPlayerScreen for each one.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.filterIsInstance
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider

class AudioDataController(
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val playerScreenStateProvider: PlayerScreenStateEventProvider,
    private val analyticsApi: PlayerAnalyticsApi,
) : PlayerController {

    override suspend fun create() {
        audioDataObserveProvider.state
            .filterIsInstance<ContentData.AudioData>()
            .collect { data ->
                if (!data.isNeedOpenPlayerScreen) {
                    // When the screen should stay closed, only analytics records the opening with
                    // the item's content, and no screen state is emitted.
                    analyticsApi.openWidget(data.content)
                } else {
                    // Requests the expanded player screen, and analytics is not called on this
                    // path.
                    playerScreenStateProvider.emit(PlayerScreenState.EXPANDED)
                }
            }
    }
}
