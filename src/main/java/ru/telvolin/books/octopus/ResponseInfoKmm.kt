/*
 * Holds a request's URL and duration as an immutable value.
 */
package ru.telvolin.books.octopus

data class ResponseInfoKmm(
    val url: String,
    val requestDuration: Long,
)
