/*
 * Holds a mutable Ktor log level and a Logger, by default a NetworkLogger built with this Json.
 */
package ru.telvolin.books.octopus.network.client.logging

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger

import kotlinx.serialization.json.Json

class AppLogger(
    private val json: Json,
    var level: LogLevel,
    val logger: Logger = NetworkLogger(json)
)
