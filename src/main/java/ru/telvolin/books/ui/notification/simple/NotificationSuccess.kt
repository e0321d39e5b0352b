/*
 * Success notification: init sets the done icon, the message and the title on the layout, and
 * getDuration takes its value from the NotificationDuration passed in, which is SHORT by default.
 */
package ru.telvolin.books.ui.notification.simple

import android.content.Context
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.notification.base.NotificationDuration

/**
 * Показывает Snackbar успеха
 * @param message - текст, который будет отображен в notification
 * @param duration - NotificationDuration, определяющий продолжительность отображения
 */
@Suppress("FunctionOnlyReturningConstant")
class NotificationSuccess(
    context: Context,
    private val message: String,
    private val title: String = "",
    private val duration: NotificationDuration = NotificationDuration.SHORT
) : Notification(context) {

    /**
     * The duration comes from NotificationDuration.value, so callers pick a preset instead of
     * passing a raw number.
     */
    override fun getDuration(): Long = duration.value

    init {
        notificationLayout.icon = ContextCompat.getDrawable(notificationLayout.context, R.drawable.ui_ic_done)
        notificationLayout.message = message
        notificationLayout.titleText = title
    }
}
