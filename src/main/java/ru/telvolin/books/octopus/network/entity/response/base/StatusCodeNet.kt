/*
 * Holds a plain status code and its text, with a converter that copies both from Ktor's
 * HttpStatusCode.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import io.ktor.http.HttpStatusCode

data class StatusCodeNet(
    val value: Int,
    val description: String,
)

fun HttpStatusCode.toStatusCode(): StatusCodeNet {
    return StatusCodeNet(value, description)
}
