/*
 * Server address constants; joining DEFAULT_SCHEME and DEFAULT_HOST with :// gives the PRODUCTION
 * base URL.
 */
package ru.telvolin.books.octopus.network.constants

internal const val PRODUCTION = "https://library.example"
internal const val DEFAULT_HOST = "library.example"
internal const val DEFAULT_PATH = "api"
internal const val DEFAULT_SCHEME = "https"
