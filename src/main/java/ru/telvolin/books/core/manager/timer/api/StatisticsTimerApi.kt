/*
 * Suspending sink that syncs one StatisticData record of time.
 */
package ru.telvolin.books.core.manager.timer.api

import ru.telvolin.books.core.manager.timer.provider.StatisticData

public interface StatisticsTimerApi {
    public suspend fun syncTime(data: StatisticData)
}
