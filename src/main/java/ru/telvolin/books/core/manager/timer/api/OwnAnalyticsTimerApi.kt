/*
 * Non-suspending sink for own-content time spent, given in minutes.
 */
package ru.telvolin.books.core.manager.timer.api

import ru.telvolin.books.core.manager.timer.UserContentTimerData

public interface OwnAnalyticsTimerApi {
    public fun onSpendTime(timerData: UserContentTimerData, minutes: Int)
}
