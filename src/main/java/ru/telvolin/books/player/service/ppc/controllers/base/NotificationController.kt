/*
 * Merges three notification sources (loaded audio content, lifecycle transitions and errors raised
 * while the player is open) into one stream and passes each event to the
 * NotificationEventProducer. The source flows are built lazily, on first use inside create. create
 * suspends for as long as the merged collection runs, so its coroutine's cancellation is what ends
 * notification handling. playerStateProvider is internal so that ErrorFilterCollector can read it
 * through this controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.producers.NotificationEventProducer
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.ErrorObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerStateObserveProvider

@StabilityInferred(parameters = 0)
class NotificationController(
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val lifecycleProvider: LifecycleObserveProvider,
    private val errorProvider: ErrorObserveProvider,
    internal val playerStateProvider: PlayerStateObserveProvider,
    private val notificationEventProducer: NotificationEventProducer,
    private val audioPlayer: AudioPlayer,
) : PlayerController {

    private val audioDataNotificationFlow: Flow<NotificationEvent> by lazy {
        // Null content is filtered out first, so only loaded content triggers START_FOREGROUND.
        AudioDataNotificationFlow(
            upstream = audioDataObserveProvider.state.filterNotNull()
        )
    }

    // The first lifecycle event is skipped
    private val lifecycleNotificationFlow: Flow<NotificationEvent> by lazy {
        // drop applies to the mapped events, so the first upstream value yields nothing, whichever
        // event it is.
        LifecycleNotificationFlow(
            upstream = lifecycleProvider.state
        ).drop(count = 1)
    }

    private val errorNotificationFlow: Flow<NotificationEvent> by lazy {
        // The state filter runs before mapping, and every error that passes becomes
        // REMOVE_FOREGROUND.
        ErrorNotificationFlow(
            upstream = ErrorFilterFlow(
                upstream = errorProvider.state,
                controller = this@NotificationController,
            )
        )
    }

    @UnstableApi
    override suspend fun create() {
        // Repeats are suppressed across all sources: content load followed by ON_CREATE both give
        // START_FOREGROUND, and only the first reaches the producer.
        merge(
            audioDataNotificationFlow,
            lifecycleNotificationFlow,
            errorNotificationFlow,
        ).distinctUntilChanged()
            .collect { event ->
                notificationEventProducer.emit(event)
            }
    }
}
