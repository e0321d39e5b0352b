package ru.telvolin.push.data.network.callback

import androidx.annotation.Keep
import okhttp3.Interceptor
import okhttp3.Response
import ru.telvolin.push.sdk.PushSdk

/**
 * Marks every SDK request with the SDK version and the host app, and logs failed answers.
 */
@Keep
class WebInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Push-Sdk-Version", PushSdk.VERSION)
            .apply { PushSdk.client?.appName?.let { header("X-App-Name", it) } }
            .build()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            PushSdk.err("${request.method} ${request.url.encodedPath} answered ${response.code}")
        }
        return response
    }
}
