/*
 * Gives all four lifecycle callbacks empty bodies so that subclasses override only the ones they
 * need.
 */
package ru.telvolin.books.ui.notification.base

abstract class NotificationEvent : BaseNotification.NotificationEvent {
    override fun onShowing() {}

    override fun onShowed() {}

    override fun onDismissing() {}

    override fun onDismissed() {}
}
