/*
 * Sends content time to the statistics API as StatisticData, both when the timer stops and on each
 * periodic sync.
 */
package ru.telvolin.books.core.manager.timer.provider

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.books.core.manager.timer.ContentTimerData
import ru.telvolin.books.core.manager.timer.TimerProvider
import ru.telvolin.books.core.manager.timer.api.StatisticsTimerApi

/**
 * Five-minute period returned by syncInterval and also sent as the time of each sync.
 */
private val SYNC_INTERVAL = 5.toDuration(DurationUnit.MINUTES)

class StatisticsTimerProvider(
    private val statisticsTimerApi: StatisticsTimerApi
) : TimerProvider<ContentTimerData> {

    override suspend fun onTimerStop(content: ContentTimerData, currentTime: Duration) {
        val data = StatisticData(content.id, currentTime)
        statisticsTimerApi.syncTime(data)
    }

    override suspend fun syncTime(content: ContentTimerData, spendTime: Duration) {
        // The time sent is syncInterval, so each sync reports five minutes whatever spendTime
        // holds.
        val data = StatisticData(content.id, syncInterval)
        statisticsTimerApi.syncTime(data)
    }

    override val syncInterval: Duration
        get() = SYNC_INTERVAL
}
