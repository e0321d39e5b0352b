/*
 * Error details from a response; message, description and code are all nullable and default to
 * null.
 */
package ru.telvolin.books.octopus.entity.response.base

class BaseErrorKmm(
    val message: String? = null,
    val description: String? = null,
    val code: Int? = null
)
