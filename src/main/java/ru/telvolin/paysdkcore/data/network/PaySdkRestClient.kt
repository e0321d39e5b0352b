/*
 * Builds the payment API service for one environment. It uses an OkHttp client with equal connect,
 * read and write timeouts and optional full-body logging. The base URL is forced to end in a
 * slash, JSON goes through Gson, and calls are adapted to RxJava2 types.
 */
package ru.telvolin.paysdkcore.data.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.paysdkcore.data.api.PaySdkApiService

/**
 * Builds the Retrofit client of the payment API for one environment.
 */
internal class PaySdkRestClient(private val environment: MTSPaySdkEnvironment) {

    /**
     * Builds a new client and Retrofit on every call and reads environment.baseUrl at that moment,
     * so a changed property affects only services built afterwards.
     */
    fun getPaySdkApiService(): PaySdkApiService {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        if (environment.showLog) {
            // BODY level writes the headers and full bodies of every request and response to the
            // log.
            httpClient.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        val baseUrl = environment.baseUrl.let { if (it.endsWith("/")) it else "$it/" }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PaySdkApiService::class.java)
    }

    private companion object {
        /**
         * Applied to connect, read and write alike.
         */
        const val TIMEOUT_SECONDS = 30L
    }
}
