/*
 * Scheme, host and path of a server, each with a default value.
 */
package ru.telvolin.books.octopus.network.client

class ServerSettings(
    val scheme: String = "https",
    val host: String = "books.example",
    val path: String = ""
)
