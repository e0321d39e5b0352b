/*
 * Builds content timers and fetches the provider container from an injected Provider on each call.
 */
package ru.telvolin.books.core.manager.timer

import javax.inject.Provider

/**
 * Factory for ContentTimer creation
 */
class ContentTimerFactoryImpl(
   private val timerProviderContainer: Provider<ContentTimerProviderContainer>
) : ContentTimer.Factory {

    override fun createTimer(
        content: ContentTimerData
    ): ContentTimer {
        // Resolved here rather than in the constructor, so the container is only needed once a
        // timer is created.
        val container = timerProviderContainer.get()
        return ContentTimer(
            content = content,
            timerProviderContainer = container
        )
    }
}
