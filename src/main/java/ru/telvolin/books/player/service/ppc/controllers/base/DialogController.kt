/*
 * Turns each dialog type observed from the provider into dialog display data emitted through the
 * producer, attaching click callbacks. Every callback first emits Hidden to close the dialog and
 * then, except plain cancel-delete, calls the player input API, output API or analytics. The login
 * callback runs directly on the click, while the others launch in the player coroutine scope.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.service.connector.PlayerLoginEventContent
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.DialogStateData
import ru.telvolin.books.player.service.ppc.producers.DialogStateEventProducer
import ru.telvolin.books.player.service.ppc.providers.DialogStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.DialogType
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Класс, ответственный за диалоговые окна.
 */
class DialogController(
    private val dialogStateObserveProvider: DialogStateObserveProvider,
    private val dialogStateEventProducer: DialogStateEventProducer,
    private val outputApi: PlayerOutputApi,
    private val inputApi: PlayerInputApi,
    private val playerScope: PlayerCoroutineScope,
    private val analyticsApi: PlayerAnalyticsApi,
) : PlayerController {

    /**
     * Each value collected from the provider's state produces exactly one emission, so a repeated
     * dialog type re-emits fresh data with new callbacks.
     */
    override suspend fun create() {
        dialogStateObserveProvider.state.collect { dialogState ->
            when (dialogState) {
                is DialogType.LoginContentDialog -> {
                    dialogStateEventProducer.emit(
                        DialogStateData.LoginContentDialog(
                            title = UiText.ResourceText(R.string.download_content_title),
                            description = UiText.ResourceText(R.string.download_content_description),
                            onLoginClick = { goToLogin() },
                            onCancelClick = { onCancelLogin() },
                        )
                    )
                }

                is DialogType.DeleteContentDialog -> dialogStateEventProducer.emit(
                    DialogStateData.DeleteDialog(
                        onRemoveClick = {
                            removeContent(dialogState.episode)
                        },
                        onCancelClick = {
                            onCancelDelete()
                        }
                    )
                )
            }
        }
    }

    /**
     * Runs synchronously on the click. Hiding comes before navigation so the dialog is already
     * closed when the login screen opens.
     */
    private fun goToLogin() {
        dialogStateEventProducer.emit(DialogStateData.Hidden)
        analyticsApi.onLoginButtonClick(true, PlayerLoginEventContent.PLAYER)
        outputApi.goToLogin()
    }

    /**
     * Launched in the player scope so the click handler returns at once. The dialog is hidden
     * before the login is cancelled.
     */
    private fun onCancelLogin() {
        playerScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            inputApi.cancelLogin()
        }
    }

    /**
     * Hides the dialog first, then deletes the offline content for the episode captured when the
     * dialog was built.
     */
    private fun removeContent(episode: PodcastEpisode) {
        playerScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
            inputApi.deleteContentFromOffline(episode)
        }
    }

    private fun onCancelDelete() {
        playerScope.launch {
            dialogStateEventProducer.emit(DialogStateData.Hidden)
        }
    }
}
