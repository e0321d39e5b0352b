/*
 * Filter-name strings for reader analytics, carrying the same values as Epub and Pdf in
 * ReaderEventContext.
 */
package ru.telvolin.books.metrics.events.common.category.reader.constants

import ru.telvolin.books.metrics.events.common.constants.FilterName

internal enum class ReaderFilterName(override val event: String) : FilterName {

    Epub("epub"),
    Pdf("pdf");
}
