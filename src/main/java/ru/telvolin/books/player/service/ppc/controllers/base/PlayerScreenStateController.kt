/*
 * Fans each player screen state out to three concurrent collectors: one forwards it to the screen
 * state event producer, one signals the catalog provider, and one reports analytics. create
 * suspends inside coroutineScope until all three collectors finish, which happens only when the
 * state flow completes or the caller's scope is cancelled.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateEventProducer
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateObserveProvider

class PlayerScreenStateController(
    private val playerStateObserveProvider: PlayerScreenStateObserveProvider,
    private val playerScreenStateEventProducer: PlayerScreenStateEventProducer,
    private val catalogStateEventProvider: CatalogStateEventProvider,
    private val analyticsApi: PlayerAnalyticsApi,
    private val audioDataObserveProvider: AudioDataObserveProvider,
) : PlayerController {
    override suspend fun create() {
        coroutineScope {
            launch {
                playerStateObserveProvider.state.collect {
                    playerScreenStateEventProducer.emit(it)
                }
            }
            launch {
                playerStateObserveProvider.state.collect {
                    // The collected state is ignored, so false is emitted once for every state
                    // value, whatever it is.
                    catalogStateEventProvider.emit(false)
                }
            }
            // Skip the first state so analytics are reported only on later state changes
            launch {
                playerStateObserveProvider.state.drop(1).collect {
                    // Suspends until the audio data flow yields an AudioData value, skipping other
                    // ContentData values, and this collector handles no further states until it
                    // does.
                    val content = audioDataObserveProvider.state
                        .filterIsInstance<ContentData.AudioData>()
                        .first().content
                    // Only COLLAPSED and EXPANDED send analytics events; any other state is
                    // ignored.
                    when (it) {
                        PlayerScreenState.COLLAPSED -> {
                            // For COLLAPSED, the wrap event is reported before the widget opening.
                            analyticsApi.onPlayerWrapped()
                            analyticsApi.openWidget(content)
                        }
                        PlayerScreenState.EXPANDED -> {
                            analyticsApi.onOpenPlayer(content)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
