/*
 * Suspending sink for content time spent, given as whole minutes.
 */
package ru.telvolin.books.core.manager.timer.api

import ru.telvolin.books.core.manager.timer.ContentTimerData

public interface AnalyticsContentTimerApi {
    public suspend fun onSpendTime(timerData: ContentTimerData, minutes: Int)
}
