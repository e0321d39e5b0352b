package ru.telvolin.sso.network.http

/**
 * A blocking HTTP call.
 */
interface HttpClient {
    fun execute2(request: HttpRequest): HttpResponse

    /**
     * The name HttpLogWriter and AuthLogPoster make the call by.
     */
    fun execute(request: HttpRequest): HttpResponse = execute2(request)
}

/**
 * method is GET, POST or PUT; body is sent only with POST and PUT.
 */
open class HttpRequest(
    val method: String,
    val url: String,
    val headers: Map<String, String>,
    val body: String? = null,
)
