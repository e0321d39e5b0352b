/*
 * Turns notification control events into analytics calls tagged with the content that is currently
 * loaded. create watches the audio data state and keeps only AudioData values. For each one it
 * subscribes to the notification event stream and pairs every event with that data's content. Each
 * pair is then sent, by event type, to the matching PlayerAnalyticsApi method.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationEvent
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationObserveProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider

class AnalyticNotificationController(
    private val analyticNotificationObserveProvider: AnalyticNotificationObserveProvider,
    private val analyticsApi: PlayerAnalyticsApi,
    private val audioDataObserveProvider: AudioDataObserveProvider
) : PlayerController {

    /**
     * Suspends while collecting, and returns only when the combined flow completes or the calling
     * coroutine is cancelled.
     */
    override suspend fun create() {
        audioDataObserveProvider.state
            .filterIsInstance<ContentData.AudioData>()
            // Pair each notification event with the content of the latest audio data
            .transformLatest { data ->
                emitAll(
                    analyticNotificationObserveProvider.event.map { it to data.content }
                )
            }
            .collect { (event, content) ->
                when (event) {
                    is AnalyticNotificationEvent.Next -> analyticsApi.onNextPartClick(content)
                    is AnalyticNotificationEvent.Pause -> analyticsApi.onPauseClick(content)
                    is AnalyticNotificationEvent.Play -> analyticsApi.onPlayClick(content)
                    is AnalyticNotificationEvent.Previous -> analyticsApi.onPreviousPartClick(content)
                    is AnalyticNotificationEvent.ProgressChanged -> analyticsApi.onProgressChanged(content)
                    is AnalyticNotificationEvent.SeekBack -> analyticsApi.seekBackward(content)
                    is AnalyticNotificationEvent.SeekForward -> analyticsApi.seekForward(content)
                }
            }
    }
}
