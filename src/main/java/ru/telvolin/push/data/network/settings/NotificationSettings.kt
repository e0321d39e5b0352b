package ru.telvolin.push.data.network.settings

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.telvolin.push.repository.uid.InstallationData

/** One notification channel as the server keeps it. */
@Keep
data class NotificationChannelSettings(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("sound") val isSound: Boolean,
    @SerializedName("vibration") val isVibration: Boolean,
    @SerializedName("badge") val isBadge: Boolean,
    @SerializedName("bubble") val isBubble: Boolean,
    @SerializedName("override_dnd") val isOverrideDnD: Boolean,
)

/** The device's notification settings sent to the push server. */
@Keep
data class NotificationSettings(
    @SerializedName("client_app_name") val clientAppName: String,
    @SerializedName("app_version") val microServiceVersion: String,
    @SerializedName("sdk_version") val pushSdkVersion: String,
    @SerializedName("os") val os: String,
    @SerializedName("push_token") val pushToken: String,
    @SerializedName("system_setting_on") val isSystemSettingOn: Boolean,
    @SerializedName("channels") val channels: List<NotificationChannelSettings>,
    @SerializedName("uid") val uid: InstallationData?,
    @SerializedName("time_offset") val timeOffset: Int,
)

/** The last settings sent, and whether the server took them. */
@Keep
data class NotificationSettingsCache(
    val settings: NotificationSettings,
    val isUploaded: Boolean,
)
