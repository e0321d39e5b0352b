/*
 * A numeric status code paired with its description text.
 */
package ru.telvolin.books.octopus.entity.response.base

data class StatusCodeKmm(
    val value: Int,
    val description: String
)
