/*
 * Pairs a quotation id with its text, which defaults to empty.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

class BaseQuotationModelKmm(
    val id: Int,
    val quotation: String = "",
)
