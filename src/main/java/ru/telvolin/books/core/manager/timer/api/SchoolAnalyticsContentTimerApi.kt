/*
 * Suspending sink for school content time spent, given in whole minutes.
 */
package ru.telvolin.books.core.manager.timer.api

import ru.telvolin.books.core.manager.timer.SchoolContentTimerData

public interface SchoolAnalyticsContentTimerApi {
    public suspend fun onSpendTime(timerData: SchoolContentTimerData, minutes: Int)
}
