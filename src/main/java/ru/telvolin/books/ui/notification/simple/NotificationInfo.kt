/*
 * Info notification: init sets the info icon, the message and the title on the layout, and
 * getDuration returns a fixed constant.
 */
package ru.telvolin.books.ui.notification.simple

import android.content.Context
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R

/** Показывает Snackbar информации. */
class NotificationInfo(
    context: Context,
    private val message: String,
    private val title: String = "",
) : Notification(context) {

    override fun getDuration(): Long = NOTIFICATION_DURATION

    init {
        notificationLayout.icon = ContextCompat.getDrawable(notificationLayout.context, R.drawable.ui_ic_info)
        notificationLayout.message = message
        // An empty title hides the title view in NotificationLayout.
        notificationLayout.titleText = title
    }

    private companion object {
        const val NOTIFICATION_DURATION = 2750L
    }
}
