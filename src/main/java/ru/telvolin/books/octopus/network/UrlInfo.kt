/*
 * Holds a URL split into scheme, server, server path and endpoint path strings.
 */
package ru.telvolin.books.octopus.network

data class UrlInfo(val endpointPath: String,
                   val scheme: String,
                   val serverPath: String,
                   val server: String)
