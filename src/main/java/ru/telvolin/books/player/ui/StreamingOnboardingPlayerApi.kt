/*
 * Declares the streaming onboarding dialog contract: an observable state, showing the dialog for
 * given content, and dismissing it.
 */
package ru.telvolin.books.player.ui

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface StreamingOnboardingPlayerApi {
    fun observeStreamingDialog(): StateFlow<StreamingOnboardingPlayerState>

    fun showStreamingDialog(content: MediaContentWithAuthors)

    fun onDismissStreaming()
}
