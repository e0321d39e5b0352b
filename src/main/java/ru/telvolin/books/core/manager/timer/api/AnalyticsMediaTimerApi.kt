/*
 * Suspending sink for media time, given as whole seconds plus the content id, title and session
 * start.
 */
package ru.telvolin.books.core.manager.timer.api

public interface AnalyticsMediaTimerApi {
    public suspend fun onSpendTime(id: Int, title: String, seconds: Int, startSessionTime: Long)
}
