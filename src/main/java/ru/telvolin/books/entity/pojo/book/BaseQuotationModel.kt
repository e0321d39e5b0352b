/*
 * Serializable quotation text paired with its id.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

data class BaseQuotationModel(
    val id: Int,
    val quotation: String
) : Serializable
