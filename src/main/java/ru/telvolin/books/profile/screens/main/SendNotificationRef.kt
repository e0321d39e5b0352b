/*
 * Adapts the profile API's notification sending into a suspend (Notification) -> Unit value that
 * callers can store and invoke.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.profile.di.api.InputProfileApi

/** Function reference to [InputProfileApi.sendNotification]. */
internal class SendNotificationRef(
    private val receiver: InputProfileApi
) : suspend (Notification) -> Unit {
    override suspend fun invoke(p1: Notification) = receiver.sendNotification(p1)
}
