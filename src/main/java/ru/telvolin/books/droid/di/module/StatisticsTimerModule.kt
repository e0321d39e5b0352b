/*
 * Passes reading-time statistics to the repository that stores them. Each syncTime call reads the
 * current auth and stops early when the user is not logged in. Otherwise it forwards the statistic
 * data together with the user's msisdn.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.manager.timer.api.StatisticsTimerApi
import ru.telvolin.books.core.manager.timer.provider.StatisticData
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.timer.StatisticsTimeRepository
import ru.telvolin.books.entity.pojo.getMsisdn
import ru.telvolin.books.entity.pojo.isUserLoggedIn

class StatisticsTimerModule {
    fun provideStatisticTimerApi(
        authProxy: AuthProxy,
        statisticsTimeRepository: StatisticsTimeRepository,
    ): StatisticsTimerApi = object : StatisticsTimerApi {
        override suspend fun syncTime(data: StatisticData) {
            val auth = authProxy.getAuth()
            // Returns before any repository call, so nothing reaches the repository for a
            // logged-out user.
            if (!auth.isUserLoggedIn()) return
            // The safe call and elvis give an empty string when auth or its msisdn is null.
            val msisdn = auth?.getMsisdn() ?: ""
            statisticsTimeRepository.syncContentTime(msisdn, data)
        }
    }
}
