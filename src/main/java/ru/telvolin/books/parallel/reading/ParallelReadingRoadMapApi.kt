/*
 * Host capabilities the parallel reading road map relies on: network status, whether onboarding is
 * needed, and suspending notification display.
 */
package ru.telvolin.books.parallel.reading

import ru.telvolin.books.core.manager.controllers.Notification

interface ParallelReadingRoadMapApi {
    fun isNetworkOn(): Boolean
    fun isOnBoardingNeedToShow(): Boolean

    suspend fun showNotification(notification: Notification)
}
