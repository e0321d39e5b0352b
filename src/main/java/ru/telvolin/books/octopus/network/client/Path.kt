/*
 * Two variants that tag a path string by its kind.
 */
package ru.telvolin.books.octopus.network.client

sealed class Path {

    data class EndpointPath(val path: String) : Path()

    data class UrlPath(val path: String) : Path()
}
