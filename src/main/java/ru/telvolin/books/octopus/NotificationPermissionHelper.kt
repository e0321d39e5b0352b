package ru.telvolin.books.octopus

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Класс для проверки разрешения на отображение уведомлений.
 * Если на устройстве есть каналы уведомлений и хотя бы один из них отключен, то уведомления заблокированы.
 * Если на устройстве нет каналов уведомлений, но разрешение на уведомления выдано,
 * то считаем, что разрешение на уведомления есть.
 *
 * @param context Необходим для получения текущего статуса разрешений
 */
class NotificationPermissionHelper(
    private val context: Context,
) {

    suspend fun isNotificationAvailable(): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // The app-wide switch wins: when it is off, channels are never consulted.
        return if (!notificationManager.areNotificationsEnabled()) {
            false
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26. One channel at IMPORTANCE_NONE gives false; with no
            // channels, all returns true.
            notificationManager.notificationChannels.all { it.importance != NotificationManager.IMPORTANCE_NONE }
        } else {
            true
        }
    }
}
