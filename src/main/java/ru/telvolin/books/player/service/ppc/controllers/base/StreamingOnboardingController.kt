/*
 * Watches the audio player's playing-state callbacks and, when playback starts while the input API
 * says the dialog is needed, waits for the current audio content and asks the onboarding UI to
 * show the streaming dialog. create suspends for as long as the callback flow keeps being
 * collected.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi

/**
 * Контроллер стримингового онбординга
 */
class StreamingOnboardingController(
    private val audioDataProvider: AudioDataObserveProvider,
    private val playerInputApi: PlayerInputApi,
    private val streamingOnboardingPlayerApi: StreamingOnboardingPlayerApi,
    private val audioPlayer: AudioPlayer
) : PlayerController {

    override suspend fun create() {
        // distinctUntilChanged means repeated Playing(true) events lead to one dialog check, until
        // playback stops and starts again.
        audioPlayer.playerCallback.filterIsInstance<PlayerCallback.Playing>()
            .map { it.isPlaying }
            .distinctUntilChanged()
            .collect { isPlaying ->
                val isNeedToShowDialog = playerInputApi.isNeedToShowDialog()
                if (isNeedToShowDialog && isPlaying) {
                    // first suspends this collection until the provider emits AudioData, skipping
                    // any other ContentData states.
                    val audioData = audioDataProvider.state
                        .filterIsInstance<ContentData.AudioData>()
                        .first()

                    streamingOnboardingPlayerApi.showStreamingDialog(audioData.content)
                }
            }
    }
}
