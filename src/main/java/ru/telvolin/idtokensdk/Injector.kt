/*
 * Holds lazily created singletons that live for the whole process: one Gson parser, one OkHttp
 * client behind the token API, and a single-thread executor. Each repository request builds a
 * fresh repository over one private preferences file.
 */
package ru.telvolin.idtokensdk

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.telvolin.idtokensdk.data.api.ValidateTokenApi
import ru.telvolin.idtokensdk.data.api.ValidateTokenApiImpl
import ru.telvolin.idtokensdk.data.repositories.IdTokenRepositoryImpl
import ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object Injector {
    val gson: Gson by lazy { Gson() }
    val validatorApi: ValidateTokenApi by lazy { ValidateTokenApiImpl(okHttpClient) }

    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Connect and read each time out after 5 seconds; a timeout throws inside validateToken, which
     * returns it as a failed Result.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build()
    }

    fun provideIdTokenRepository(ctx: Context): IdTokenRepository {
        return IdTokenRepositoryImpl(provideSharedPreference(ctx))
    }

    /**
     * Every repository opens the same private file named IdTokenSDK, so they all see the same
     * stored values.
     */
    private fun provideSharedPreference(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences("IdTokenSDK", Context.MODE_PRIVATE)
}
