/*
 * Produces a random UUID as a string, a new value on each call.
 */
package ru.telvolin.books.octopus.network

import java.util.UUID

@JvmSynthetic
internal fun generateUUID(): String {
    return UUID.randomUUID().toString()
}
