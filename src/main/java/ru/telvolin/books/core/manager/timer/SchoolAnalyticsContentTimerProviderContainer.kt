/*
 * Wraps the list of providers that receive school content timer data.
 */
package ru.telvolin.books.core.manager.timer

public class SchoolAnalyticsContentTimerProviderContainer(
    public val managers: List<TimerProvider<SchoolContentTimerData>>,
)
