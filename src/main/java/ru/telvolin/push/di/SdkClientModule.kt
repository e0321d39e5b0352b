/*
 * Provides the host app's PushSdkClient and a logger, taking both from the client held by PushSdk.
 */
package ru.telvolin.push.di

import android.content.Context
import androidx.annotation.Keep
import dagger.Module
import dagger.Provides
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger

/** The host app's client given to PushSdk.create, and its logger. */
@Keep
@Module
internal class SdkClientModule {

    /**
     * Throws IllegalStateException naming the app package while PushSdk.client is null.
     */
    @Provides
    fun pushSdkClient(context: Context): PushSdkClient =
        checkNotNull(PushSdk.client) { "PushSdk.create was not called for ${context.packageName}" }

    /**
     * A null client logger is replaced by one that drops everything, so the injected logger is
     * never null.
     */
    @Provides
    fun sdkLogger(pushSdkClient: PushSdkClient): PushSdkLogger =
        pushSdkClient.logger ?: object : PushSdkLogger {
            override fun message(description: String) = Unit
            override fun error(description: String) = Unit
        }
}
