package ru.telvolin.books.core.manager.timer

/**
 * Timer for content. Can calculate time when the book or the audio is opened.
 */
class ContentTimer(
    content: ContentTimerData,
    timerProviderContainer: ContentTimerProviderContainer,
) : BaseContentTimer<ContentTimerData>(
    content = content,
    managers = timerProviderContainer.managers
) {

    /**
     * Overrides createTimer to return ContentTimer, so callers need no cast.
     */
    interface Factory : BaseContentTimerFactory<ContentTimerData> {
        override fun createTimer(content: ContentTimerData): ContentTimer
    }
}
