/*
 * Turns a network accordion into its KMM model, or null unless both title and content are present.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.AccordionModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.AccordionModelNet

internal fun AccordionModelNet.toKmm(): AccordionModelKmm? {
    return title?.let { title ->
        AccordionModelKmm(
            title = title,
            content = content.takeIf { it != null } ?: return@let null
        )
    }
}
