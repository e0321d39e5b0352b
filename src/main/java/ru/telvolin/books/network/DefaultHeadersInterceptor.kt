package ru.telvolin.books.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's default headers (versions, device, locale and the request signature) to every
 * request; a header the request already carries is kept as it is.
 */
class DefaultHeadersInterceptor(
    private val defaultHeaderMapGenerator: DefaultHeaderMapGenerator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        defaultHeaderMapGenerator.generate(request.url).forEach { (name, value) ->
            if (request.header(name) == null) builder.addHeader(name, value)
        }
        return chain.proceed(builder.build())
    }
}
