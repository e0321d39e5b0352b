package ru.telvolin.push.repository.settings

import androidx.annotation.Keep

/** The device's notification settings, kept in step with the push server. */
@Keep
interface NotificationSettingsRepository {

    val areSdkNotificationsEnabled: Boolean

    /** Sends the settings in the background when they changed and the daily limit allows. */
    fun uploadSettings()

    /** Hands the settings to NotificationSettingsWorker when the server does not have them yet. */
    fun uploadSettingsWithRemoteWorker()
}
