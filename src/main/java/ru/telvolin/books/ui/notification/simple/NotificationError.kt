/*
 * Error notification: each constructor calls init after super, and init sets the error icon, the
 * message and an optional title, then chooses the action text by whether a NotificationEvent is
 * present. getDuration returns the fixed duration field.
 */
package ru.telvolin.books.ui.notification.simple

import android.content.Context
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.notification.base.BaseNotification

/**
 * Показывает Snackbar ошибки. Для кнопки действия нужно передать в последнем аргументе NotificationEvent
 */
class NotificationError : Notification {

    private var duration: Long = NOTIFICATION_DURATION

    constructor(context: Context, title: String, message: String) : super(context) {
        init(message, title)
    }

    constructor(context: Context, message: String) : super(context) {
        init(message)
    }

    constructor(
        context: Context,
        message: String,
        notificationEvent: BaseNotification.NotificationEvent,
    ) : super(context, notificationEvent) {
        init(message)
    }

    private fun init(message: String, title: String = "", actionMessageText: String = "") {
        notificationLayout.icon = ContextCompat.getDrawable(notificationLayout.context, R.drawable.ui_ic_error)
        // An empty message falls back to the notification_error string.
        notificationLayout.message = message.takeIf { it.isNotEmpty() } ?: context.getString(R.string.notification_error)
        // An empty title is skipped, which leaves titleText at its empty default.
        if (title.isNotEmpty()) notificationLayout.titleText = title

        // With an event and no custom text, the action reads common_repeat; with no event it is
        // empty, which hides the action button in NotificationLayout.
        notificationLayout.actionText = when {
            notificationEvent != null && actionMessageText.isNotEmpty() -> actionMessageText
            notificationEvent != null -> context.getString(R.string.common_repeat)
            else -> ""
        }
    }

    override fun getDuration(): Long = duration

    private companion object {
        const val NOTIFICATION_DURATION = 2750L
    }
}
