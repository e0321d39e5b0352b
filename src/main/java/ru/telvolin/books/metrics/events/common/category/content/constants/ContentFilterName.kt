/*
 * Defines the three content filter names, each passing its fixed string through FilterName.
 */
package ru.telvolin.books.metrics.events.common.category.content.constants

import ru.telvolin.books.metrics.events.common.constants.FilterName

enum class ContentFilterName(override val event: String) : FilterName {
    Epub(event = "epub"), Pdf(event = "pdf"), Audio(event = "audio")
}
