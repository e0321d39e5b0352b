/*
 * Pairs a thrown error with an optional, nullable status code.
 */
package ru.telvolin.books.octopus.entity

class StatusError(
        val statusCode: Int?,
        val error: Throwable
)
