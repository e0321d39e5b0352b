/*
 * Dagger module that turns the Retrofit instance qualified with NamedEndPoint("push_sdk") into the
 * SDK's four service interfaces through retrofit.create. All of them therefore share that
 * instance's base URL, client and converters.
 */
package ru.telvolin.push.di

import androidx.annotation.Keep
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.data.network.api.TokensBundleApi
import ru.telvolin.push.data.network.api.UidApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint

@Keep
@Module
class SdkApiModule {

    companion object {
        const val VERSION_SUFFIX = "a"
    }

    /**
     * These providers carry no scope annotation, so Dagger may call create again for each
     * injection site.
     */
    @Provides
    fun providesCallbackApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): CallbackApi {
        return retrofit.create(CallbackApi::class.java)
    }

    @Provides
    fun providesNotificationSettingsApi(
        @NamedEndPoint("push_sdk") retrofit: Retrofit
    ): NotificationSettingsApi {
        return retrofit.create(NotificationSettingsApi::class.java)
    }

    @Provides
    fun providesTokensBundleApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): TokensBundleApi {
        return retrofit.create(TokensBundleApi::class.java)
    }

    @Provides
    fun providesUidApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): UidApi {
        return retrofit.create(UidApi::class.java)
    }
}
