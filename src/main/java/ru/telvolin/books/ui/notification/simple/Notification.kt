/*
 * Base for the simple notifications: it creates a NotificationLayout, hands it to
 * BaseNotification, and wires the layout's action and cancel callbacks, so subclasses only set the
 * icon, the texts and the duration.
 */
package ru.telvolin.books.ui.notification.simple

import android.content.Context
import ru.telvolin.books.ui.notification.base.BaseNotification
import ru.telvolin.books.ui.notification.base.NotificationManager

/**
 * Уведомление с простым наполнением
 */
public abstract class Notification(
    context: Context,
    notificationEvent: BaseNotification.NotificationEvent? = null
) : BaseNotification<NotificationLayout>(
    context,
    NotificationLayout(context),
    notificationEvent
) {

    init {
        notificationLayout.onActionClick = {
            notificationEvent?.onClick()
            dismiss()
        }
        notificationLayout.onCancelClick = { NotificationManager.dismiss(managerCallback) }
    }
}
