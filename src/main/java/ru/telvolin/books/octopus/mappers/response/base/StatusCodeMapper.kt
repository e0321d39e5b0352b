/*
 * Copies the value and description of a network status code into the shared status code model
 * without changing either.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.StatusCodeKmm
import ru.telvolin.books.octopus.network.entity.response.base.StatusCodeNet

internal fun StatusCodeNet.toKmm(): StatusCodeKmm {
    return StatusCodeKmm(
        value = value,
        description = description
    )
}
