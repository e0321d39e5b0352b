/*
 * Specializes the base timer for article media data, taking its providers from the container.
 */
package ru.telvolin.books.core.manager.timer

class AnalyticsMediaTimer(
    content: MediaTimerData,
    timerProviderContainer: AnalyticsMediaTimerProviderContainer
) : BaseContentTimer<MediaTimerData>(
    content,
    timerProviderContainer.managers
) {
    interface Factory {
        fun createTimer(content: MediaTimerData): AnalyticsMediaTimer
    }
}
