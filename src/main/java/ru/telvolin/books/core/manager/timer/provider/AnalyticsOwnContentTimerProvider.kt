/*
 * Reports user-content time through OwnAnalyticsTimerApi, declares a one-minute sync interval and
 * does nothing on stop.
 */
package ru.telvolin.books.core.manager.timer.provider

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.telvolin.books.core.manager.timer.TimerProvider
import ru.telvolin.books.core.manager.timer.UserContentTimerData
import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi

private val SYNC_INTERVAL: Duration = 1.toDuration(DurationUnit.MINUTES)

public class AnalyticsOwnContentTimerProvider(
    private val analyticsTimerApi: OwnAnalyticsTimerApi,
) : TimerProvider<UserContentTimerData> {
    override suspend fun onTimerStop(content: UserContentTimerData, currentTime: Duration) { /* NOOP */
    }

    override suspend fun syncTime(content: UserContentTimerData, spendTime: Duration) {
        // The API call does not suspend, although it runs inside this suspend method. Minutes are
        // truncated, so 2 minutes 50 seconds is sent as 2.
        analyticsTimerApi.onSpendTime(
            timerData = content,
            minutes = spendTime.inWholeMinutes.toInt()
        )
    }

    override val syncInterval: Duration = SYNC_INTERVAL
}
