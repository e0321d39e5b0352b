/*
 * API version strings held as compile-time constants; JVM callers reach them on a facade class
 * named HeaderKt rather than ApiVersionKt.
 */
@file:JvmName("HeaderKt")

package ru.telvolin.books.octopus.network.constants

internal const val API_VERSION_3_0 = "3.0"
internal const val API_VERSION_5_0 = "5.0"
internal const val API_VERSION_5_1 = "5.1"
internal const val API_VERSION_5_2 = "5.2"
internal const val API_VERSION_5_3 = "5.3"
internal const val API_VERSION_5_4 = "5.4"
internal const val API_VERSION_6_0 = "6.0"
internal const val API_VERSION_6_1 = "6.1"
internal const val API_VERSION_6_2 = "6.2"
/**
 * Aliases the 5.0 constant, not the highest listed version 6.2.
 */
internal const val DEFAULT_API_VERSION = API_VERSION_5_0
