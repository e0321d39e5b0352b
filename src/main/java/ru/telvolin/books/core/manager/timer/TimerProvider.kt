/*
 * Contract for each timer destination: it takes periodic syncs, gets a final callback on stop and
 * declares its own sync interval.
 */
package ru.telvolin.books.core.manager.timer

import kotlin.time.Duration

public interface TimerProvider<T> {
    public suspend fun onTimerStop(content: T, currentTime: Duration)
    public suspend fun syncTime(content: T, spendTime: Duration)
    public val syncInterval: Duration
}
