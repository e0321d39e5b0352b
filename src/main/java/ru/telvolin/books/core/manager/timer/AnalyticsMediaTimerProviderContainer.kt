/*
 * Wraps the provider list that analytics media timers notify.
 */
package ru.telvolin.books.core.manager.timer

class AnalyticsMediaTimerProviderContainer(
    val managers: List<TimerProvider<MediaTimerData>>
)
