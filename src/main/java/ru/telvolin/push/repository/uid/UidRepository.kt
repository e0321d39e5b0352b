package ru.telvolin.push.repository.uid

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SDK's install id: made once per install and registered with the push server.
 */
@Keep
interface UidRepository {

    val installationData: InstallationData

    fun getSdkUid(): SdkUid

    /** Asks the server for the uid it knows this install by; keeps it when given. */
    suspend fun register(): Boolean
}

@Keep
data class SdkUid(
    @SerializedName("uid") val uid: String,
)

/** What identifies this install to the push server. */
@Keep
data class InstallationData(
    @SerializedName("uid") val uid: String,
    @SerializedName("app_name") val appName: String,
    @SerializedName("package_name") val packageName: String,
)
