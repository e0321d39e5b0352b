/*
 * Closed set of notification player actions reported for analytics. Each one is a stateless
 * singleton, so handlers can match them in an exhaustive when.
 */
package ru.telvolin.books.player.service.ppc.providers

sealed class AnalyticNotificationEvent {

    data object Play : AnalyticNotificationEvent()

    data object Pause : AnalyticNotificationEvent()

    data object Previous : AnalyticNotificationEvent()

    data object Next : AnalyticNotificationEvent()

    data object SeekForward : AnalyticNotificationEvent()

    data object SeekBack : AnalyticNotificationEvent()

    data object ProgressChanged : AnalyticNotificationEvent()
}
