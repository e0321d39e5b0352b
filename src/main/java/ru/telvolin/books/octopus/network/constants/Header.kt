/*
 * Header names grouped as compile-time constants, so their values are inlined wherever they are
 * used.
 */
package ru.telvolin.books.octopus.network.constants

internal object Header {
    const val ACCESS_TOKEN = "access-token"
    const val API_VERSION = "api-version"
    const val SIGNATURE = "signature"
    const val REQUEST_ID = "requestID"
    const val TRACE_ID = "traceID"
}
