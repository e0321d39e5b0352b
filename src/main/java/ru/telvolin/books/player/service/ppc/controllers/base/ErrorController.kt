/*
 * Turns player errors into user-facing notifications. create runs two collectors side by side: one
 * maps each PlayerErrorType from errorObserveProvider to a warning or error notification and sends
 * it through outputApi, and the other picks Error callbacks out of the audio player and emits
 * their error type to errorEventProvider. create suspends until both collections finish, so
 * callers should run it in a scope they can cancel.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.player.R
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.ErrorEventProvider
import ru.telvolin.books.player.service.ppc.providers.ErrorObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.core.R as coreR

class ErrorController(
    private val errorObserveProvider: ErrorObserveProvider,
    private val errorEventProvider: ErrorEventProvider,
    private val outputApi: PlayerOutputApi,
    private val audioPlayer: AudioPlayer,
) : PlayerController {

    override suspend fun create() {
        // coroutineScope ties both launches to the caller, so if either one fails, the other is
        // cancelled and the failure propagates out of create.
        coroutineScope {
            // Turns observed error types into user notifications
            launch {
                errorObserveProvider.state.collect { errorType ->
                    val notification = when (errorType) {
                        // TIMEOUT is the only case that produces a Warning instead of an Error.
                        PlayerErrorType.TIMEOUT -> {
                            Notification.Warning(
                                description = UiText.ResourceText(R.string.notification_warning_load)
                            )
                        }
                        PlayerErrorType.NETWORK_CONNECTION -> {
                            Notification.Error(
                                description = UiText.ResourceText(R.string.notification_error_network_player)
                            )
                        }
                        // These two cases share the generic backend message from the core module's
                        // resources.
                        PlayerErrorType.DOWNLOAD_ERROR, PlayerErrorType.UNKNOWN -> {
                            Notification.Error(
                                description = UiText.ResourceText(coreR.string.core_error_backend_title)
                            )
                        }
                    }
                    // Each collected error type sends exactly one notification.
                    outputApi.sendNotification(notification)
                }
            }

            // Forwards player error callbacks to the error event provider
            launch {
                // Callbacks of any other kind are dropped before they reach collect.
                audioPlayer.playerCallback
                    .filterIsInstance<PlayerCallback.Error>()
                    .collect { errorEventProvider.emit(it.errorType) }
            }
        }
    }
}
