/*
 * Holds one quotation with its book id, title and authors as read from a response. Every field is
 * nullable and defaults to null, so keys missing from the payload still decode.
 */
package ru.telvolin.books.octopus.network.entity.response.divination

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet

@Serializable
class DivinationQuotationModelNet(
    val id: Int? = null,
    val bookId: Int? = null,
    val quotation: String? = null,
    val bookTitle: String? = null,
    val authors: List<BasePersonModelNet>? = null,
    val isNewYearTheme: Boolean? = null
)
