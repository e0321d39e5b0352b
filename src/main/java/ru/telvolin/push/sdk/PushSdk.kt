package ru.telvolin.push.sdk

import android.content.Intent
import androidx.annotation.Keep
import ru.telvolin.push.data.model.PushHandler
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.utils.Logging

/**
 * The push SDK as the host app sees it: hand it each push intent, new push tokens and the user's
 * sign-in state. [create] sets the SDK up once per process.
 */
@Keep
abstract class PushSdk {

    /** Shows an SDK push and answers Sdk, or tells what else the intent is (App command, Unknown, Error). */
    abstract fun definePushHandler(intent: Intent): PushHandler

    abstract fun onNewFirebaseToken(token: String)

    abstract fun onNewMpsToken(token: String)

    abstract fun onUserLogin(idToken: String)

    abstract fun onUserLogout()

    /** Sends the device's notification settings to the push server when they changed. */
    abstract fun uploadNotificationSettings()

    /** Opens the notification centre. */
    abstract fun showNotificationCenter(extras: android.os.Bundle? = null)

    @Keep
    companion object {
        const val VERSION = "4.2.0"

        /** Lets the stored settings (hosts of the push server and the notification centre) be used. */
        @JvmStatic
        var isSettingsEnabled: Boolean = false

        @JvmStatic
        var isPreloadingEnabled: Boolean = false

        /** Requests go through WorkManager workers instead of in-process jobs. */
        @JvmStatic
        var useRemoteWorker: Boolean = false

        @Volatile
        @JvmStatic
        var client: PushSdkClient? = null
            private set

        @Volatile
        private var instance: PushSdk? = null

        @JvmStatic
        fun create(client: PushSdkClient): PushSdk = synchronized(this) {
            instance?.takeIf { PushSdk.client === client }?.let { return it }
            PushSdk.client = client
            SdkInjector.setupSdkComponent(client.context)
            PushSdkImpl(client).also {
                SdkInjector.inject(it)
                it.start()
                instance = it
            }
        }

        @JvmStatic
        fun log(message: String) = Logging.d(message)

        @JvmStatic
        fun err(message: String) = Logging.e(message)
    }
}
