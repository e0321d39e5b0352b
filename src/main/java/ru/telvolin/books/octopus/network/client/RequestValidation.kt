/*
 * Validation result: either Invalid, or Valid carrying a token that may be null.
 */
package ru.telvolin.books.octopus.network.client

sealed interface RequestValidation {
    data object Invalid : RequestValidation

    data class Valid(val token: String?) : RequestValidation
}
