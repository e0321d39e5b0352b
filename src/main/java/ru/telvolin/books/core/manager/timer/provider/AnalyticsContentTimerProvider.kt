/*
 * Forwards content time to AnalyticsContentTimerApi as whole minutes and declares a one-minute
 * sync interval. Stopping the timer does nothing, so only periodic syncs send time from here.
 */
package ru.telvolin.books.core.manager.timer.provider

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.telvolin.books.core.manager.timer.ContentTimerData
import ru.telvolin.books.core.manager.timer.TimerProvider
import ru.telvolin.books.core.manager.timer.api.AnalyticsContentTimerApi

private val SYNC_INTERVAL: Duration = 1.toDuration(DurationUnit.MINUTES)

public class AnalyticsContentTimerProvider(
    private val analyticsContentTimerApi: AnalyticsContentTimerApi,
) : TimerProvider<ContentTimerData> {
    override suspend fun onTimerStop(content: ContentTimerData, currentTime: Duration) { /* noop */
    }

    override suspend fun syncTime(content: ContentTimerData, spendTime: Duration) {
        analyticsContentTimerApi.onSpendTime(
            timerData = content,
            minutes = spendTime.inWholeMinutes.toInt()
        )
    }

    override val syncInterval: Duration = SYNC_INTERVAL
}
