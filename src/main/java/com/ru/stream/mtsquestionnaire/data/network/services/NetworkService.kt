/*
 * Sends a prepared OkHttp request asynchronously and hands back either the raw Response or a
 * TnpsError built from the I/O failure message. The client is built once in init, with a call
 * timeout and, when SslSupport supplies both parts, its TLS settings.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.data.models.mapper.getErrorBy
import com.ru.stream.mtsquestionnaire.data.network.https.SslSupport
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class NetworkService(
    logger: TnpsLogger?,
    timeoutValue: Long = 0L)
{
    private val okHttpClient: OkHttpClient

    init
    {
        // The timeout is in seconds; the default 0 means OkHttp applies no call timeout.
        val builder = OkHttpClient
            .Builder()
            .callTimeout(timeoutValue, TimeUnit.SECONDS)
            .also {
                SslSupport.apply {
                    val trustManager = this.trustManager
                    val socketFactory = this.sslSocketFactory
                    // Both parts must be present together; if either is null, OkHttp keeps its
                    // default TLS setup.
                    if (trustManager != null && socketFactory != null) {
                        it.sslSocketFactory(socketFactory, trustManager)
                    }
                }
            }

        okHttpClient = builder.build()
    }

    fun execute(
        request: Request,
        onResponse: (Response) -> Unit,
        onFailure: (TnpsError) -> Unit)
    {
        // enqueue returns at once, and both callbacks later run on an OkHttp worker thread, not
        // the caller's.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                getErrorBy(e.message).also(onFailure)
            }
            override fun onResponse(call: Call, response: Response) {
                // Every HTTP reply lands here, error status codes included; only I/O failures take
                // the failure path.
                onResponse(response)
            }
        })
    }
}
