/*
 * Sends media time to AnalyticsMediaTimerApi along with the content id, name and session start,
 * and declares a ten-second sync interval. Stopping the timer sends nothing.
 */
package ru.telvolin.books.core.manager.timer.provider

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.telvolin.books.core.manager.timer.MediaTimerData
import ru.telvolin.books.core.manager.timer.TimerProvider
import ru.telvolin.books.core.manager.timer.api.AnalyticsMediaTimerApi

private val SYNC_INTERVAL: Duration = 10.toDuration(DurationUnit.SECONDS)

public class AnalyticsMediaTimerProvider(
    private val analyticsMediaTimerApi: AnalyticsMediaTimerApi,
) : TimerProvider<MediaTimerData> {
    override suspend fun onTimerStop(content: MediaTimerData, currentTime: Duration) { /* noop */
    }

    override suspend fun syncTime(content: MediaTimerData, spendTime: Duration) {
        // Unpacks the nested content object into its id and name. inWholeSeconds truncates the
        // duration, so 10.9 seconds is sent as 10.
        analyticsMediaTimerApi.onSpendTime(
            id = content.content.id,
            title = content.content.name,
            seconds = spendTime.inWholeSeconds.toInt(),
            startSessionTime = content.startSessionTime,
        )
    }

    override val syncInterval: Duration = SYNC_INTERVAL
}
