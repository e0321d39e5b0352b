/*
 * Exception carrying an optional status code and a required error category, and passing its
 * optional cause to the base exception.
 */
package ru.telvolin.books.octopus.entity.response.base

class OctopusError(
    val statusCodeKmm: StatusCodeKmm?,
    val errorType: ErrorType,
    cause: Throwable?
) : Exception(cause)
