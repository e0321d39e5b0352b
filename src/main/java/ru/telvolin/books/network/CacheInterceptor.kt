/*
 * Adds Cache-Control: no-cache to any request lacking that header, which makes OkHttp's cache
 * revalidate with the server before reusing a stored response.
 */
package ru.telvolin.books.network

import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {

    companion object {
        const val HEADER_CACHE_CONTROL = "Cache-Control"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any existing value passes through unchanged.
        val cacheHeaderValue = if (request.header(HEADER_CACHE_CONTROL) == null) {
            request.newBuilder().addHeader(HEADER_CACHE_CONTROL, "no-cache").build()
        } else {
            request
        }
        return chain.proceed(cacheHeaderValue)
    }
}
