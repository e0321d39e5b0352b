/*
 * Provides the UNC client built on the SDK client, the Unc object created from that client, and
 * the process-wide lifecycle owner.
 */
package ru.telvolin.push.di

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import dagger.Module
import dagger.Provides

import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.UncClientImpl

@Keep
@Module
internal class SdkUncModule {

    @Provides
    fun providesUncClient(
        pushSdkClient: PushSdkClient,
    ): UncClient = UncClientImpl(pushSdkClient)

    @Provides
    fun providesUnc(uncClient: UncClient): Unc = Unc.create(uncClient)

    /**
     * ProcessLifecycleOwner tracks the whole app process, so an injected LifecycleOwner follows
     * app foreground and background rather than a single screen.
     */
    @Provides
    fun providesProcessLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()
}
