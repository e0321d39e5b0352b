/*
 * Builds the SDK's HTTP stack. One Gson converter and an OkHttpClient from OkHttpFactory are
 * shared by two Retrofit instances, told apart by NamedEndPoint qualifiers. The push_sdk base url
 * is chosen when that Retrofit is provided: it comes from stored settings, or from a system
 * property, or falls back to a default. The client arrives through dagger.Lazy and is resolved
 * inside each endpoint provider.
 */
package ru.telvolin.push.di

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import dagger.Lazy
import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.HostCheckUseCase
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl

@Keep
@Module
internal class SdkNetworkModule {
    companion object {
        const val safe = "safe"
        const val unsafe = "unsafe"
        const val current = unsafe

        /** System property that points the push server's base url elsewhere, e.g. at a local stand-in. */
        const val SDK_HOST_PROPERTY = "pushsdk.host"
    }

    @Provides
    fun hostCheckUseCase(): HostCheckUseCase = HostCheckUseCase(OkHttpFactory.mtsAwareTrustManager)

    @Provides
    fun gsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create(GsonBuilder().create())
    }

    @Provides
    fun okHttpClient(): OkHttpClient {
        return OkHttpFactory.getSafeClient()
    }

    fun unsafeOkHttpClient(): OkHttpClient {
        return OkHttpFactory.getUnsafeClient()
    }

    @Provides
    @NamedEndPoint("push_sdk")
    fun pushSdkEndPoint(
        okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
        context: Context
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(readBaseUrl(context))
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient.get())
            .build()
    }

    @Provides
    @NamedEndPoint("Heroku")
    fun herokuEndPoint(
        okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
        context: Context
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.url_heroku))
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient.get())
            .build()
    }
    
    private fun readBaseUrl(context: Context): String {
        // When settings are enabled, the stored host name is used as is and skips the slash
        // handling below. Retrofit rejects a base url whose path does not end in a slash.
        return if (PushSdk.isSettingsEnabled) {
            UncSettingsRepositoryImpl(context).readSdkHostName()
        } else {
            System.getProperty(SDK_HOST_PROPERTY)?.removeSuffix("/")?.plus("/") ?: "https://sdk-host.example/"
        }
    }
}
