/*
 * Builds analytics media timers that all share one container, so every timer notifies the same
 * provider list.
 */
package ru.telvolin.books.core.manager.timer

class AnalyticsMediaTimerFactoryImpl(
    private val timerProviderContainer: AnalyticsMediaTimerProviderContainer
) : AnalyticsMediaTimer.Factory {

    override fun createTimer(content: MediaTimerData): AnalyticsMediaTimer {
        return AnalyticsMediaTimer(
            content = content,
            timerProviderContainer = timerProviderContainer
        )
    }
}
