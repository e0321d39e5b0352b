/*
 * Keeps the visibility of the player's streaming onboarding dialog in a StateFlow, together with
 * the content it was shown for. showStreamingDialog stores the content and switches the state to
 * Visible. onDismissStreaming saves the hide in user settings, drops the content and switches the
 * state to Hidden.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerState
import ru.telvolin.books.settings.AppUserSettings

class PlayerModuleStreamingOnboardingPlayerApi(
    private val appUserSettings: AppUserSettings
) : StreamingOnboardingPlayerApi {

    private var currentContent: MediaContentWithAuthors? = null
    private val dialogState =
        MutableStateFlow<StreamingOnboardingPlayerState>(StreamingOnboardingPlayerState.Hidden)

    override fun observeStreamingDialog(): StateFlow<StreamingOnboardingPlayerState> {
        // Collectors get a read-only view, so the state changes only through the show and dismiss
        // methods.
        return dialogState.asStateFlow()
    }

    override fun showStreamingDialog(content: MediaContentWithAuthors) {
        currentContent = content
        dialogState.value = StreamingOnboardingPlayerState.Visible
    }

    override fun onDismissStreaming() {
        // The settings are updated before the state changes to Hidden, so the saved hide is
        // already in place when collectors react.
        appUserSettings.hidePlayerStreamingOnboarding()
        currentContent = null
        dialogState.value = StreamingOnboardingPlayerState.Hidden
    }
}
