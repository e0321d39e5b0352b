/*
 * Holds a single session identifier string, with data-class equality and copy.
 */
package ru.telvolin.books.octopus.entity.response.payment

data class ClientsPurchasesSessionKmm(
    val sessionId: String
)
