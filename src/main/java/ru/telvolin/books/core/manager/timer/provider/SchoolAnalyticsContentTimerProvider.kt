/*
 * Reports time spent on school content to the analytics API once per minute, sending whole minutes
 * only.
 */
package ru.telvolin.books.core.manager.timer.provider

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.books.core.manager.timer.SchoolContentTimerData
import ru.telvolin.books.core.manager.timer.TimerProvider
import ru.telvolin.books.core.manager.timer.api.SchoolAnalyticsContentTimerApi

/**
 * Returned by syncInterval; this one-minute period is the only timing this provider sets.
 */
private val SYNC_INTERVAL = 1.toDuration(DurationUnit.MINUTES)

class SchoolAnalyticsContentTimerProvider(
    private val analyticsContentTimerApi: SchoolAnalyticsContentTimerApi
) : TimerProvider<SchoolContentTimerData> {
    override suspend fun onTimerStop(content: SchoolContentTimerData, currentTime: Duration) {
    }

    override suspend fun syncTime(content: SchoolContentTimerData, spendTime: Duration) {
        // inWholeMinutes truncates, so a spendTime of 1 min 59 s is sent as 1, and 45 s as 0.
        analyticsContentTimerApi.onSpendTime(content, spendTime.inWholeMinutes.toInt())
    }

    override val syncInterval: Duration
        get() = SYNC_INTERVAL
}
