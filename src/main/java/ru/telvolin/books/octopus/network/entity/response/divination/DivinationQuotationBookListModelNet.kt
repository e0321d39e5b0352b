/*
 * Serializable payload grouping display texts, a theme flag and a list of book entries.
 */
package ru.telvolin.books.octopus.network.entity.response.divination

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so omitted keys still decode.
 */
@Serializable
class DivinationQuotationBookListModelNet(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val isNewYearTheme: Boolean? = null,
    val books: List<DivinationBookModelNet>? = null
)
