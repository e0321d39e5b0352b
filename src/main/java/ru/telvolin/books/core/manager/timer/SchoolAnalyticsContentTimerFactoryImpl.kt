/*
 * Builds SchoolAnalyticsContentTimer instances and hands each one the same injected provider
 * container, so every timer made by this factory reports through one shared list of providers.
 */
package ru.telvolin.books.core.manager.timer

public class SchoolAnalyticsContentTimerFactoryImpl(
    private val timerProviderContainer: SchoolAnalyticsContentTimerProviderContainer,
) : SchoolAnalyticsContentTimer.Factory {

    override fun createTimer(content: SchoolContentTimerData): SchoolAnalyticsContentTimer {
        return SchoolAnalyticsContentTimer(
            content = content,
            timerProviderContainer = timerProviderContainer,
        )
    }
}
