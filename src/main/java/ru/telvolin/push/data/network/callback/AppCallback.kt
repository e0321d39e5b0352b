package ru.telvolin.push.data.network.callback

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.telvolin.push.data.domain.PushStatus

/** Body of a push callback: which push (inform id) reached which status on which install. */
@Keep
data class AppCallback(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: PushStatus,
    @SerializedName("app_name") val appName: String,
    @SerializedName("version") val version: String,
    @SerializedName("sdk_uid") val sdkUID: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("device_os") val deviceOS: String,
)
