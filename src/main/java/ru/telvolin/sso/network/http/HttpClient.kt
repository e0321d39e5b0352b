package ru.telvolin.sso.network.http

/**
 * A blocking HTTP call.
 */
interface HttpClient {
    fun execute(request: HttpRequest): HttpResponse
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
