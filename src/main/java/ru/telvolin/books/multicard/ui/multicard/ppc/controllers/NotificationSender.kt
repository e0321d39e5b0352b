/*
 * Passes a notification straight to the controller's output multicard API, suspending until that
 * call returns.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.manager.controllers.Notification

internal class NotificationSender(
    private val controller: MultiCardController,
) {
    suspend fun send(notification: Notification) {
        controller.outputMultiCardApi.sendNotification(notification)
    }
}
