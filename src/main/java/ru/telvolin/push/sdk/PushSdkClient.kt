package ru.telvolin.push.sdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import ru.telvolin.push.data.model.AppTheme

/** Messages of the SDK for the host app's log. */
@Keep
interface PushSdkLogger {
    fun message(description: String)

    fun error(description: String)
}

/** A host app's own handling of a push url (e.g. its deep links); true when handled. */
@Keep
fun interface PushUrlHandler {
    fun handle(context: Context, uri: Uri): Boolean
}

/**
 * What the SDK needs from the host app: its context, look of notifications, tokens and user state.
 */
@Keep
interface PushSdkClient {
    val context: Context
    val handlers: List<PushUrlHandler>?
    val logger: PushSdkLogger?
    val appName: String
    val iconId: Int
    val iconColor: Int?

    fun provideAppTheme(): AppTheme

    fun provideRoamingStatus(onSuccess: (isRoaming: Boolean) -> Unit, onError: (String) -> Unit)

    fun provideVideoPlayerIntent(): Intent?

    fun handleLogout()

    fun refreshFcmToken(onSuccess: (token: String) -> Unit, onError: (reason: String) -> Unit)

    fun provideAccessToken(onSuccess: (token: String) -> Unit, onError: (reason: String) -> Unit)

    fun provideIdToken(onSuccess: (token: String) -> Unit, onError: (reason: String) -> Unit)
}
