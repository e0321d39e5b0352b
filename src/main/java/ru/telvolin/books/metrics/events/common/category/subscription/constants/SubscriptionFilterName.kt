/*
 * Filter-name codes for subscription events; the event string of each entry is what gets reported.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.FilterName

enum class SubscriptionFilterName(
    override val event: String
) : FilterName {
    Epub("epub"),
    Pdf("pdf"),
    Audio("audio"),
    Knigi("knigi"),
    Pressa("pressa"),
    Summary("summary"),
    Uchebnik("uchebnik"),
    Manga("manga"),
    Webtoon("webtoon"),
    Comics("comics"),
    /**
     * Reports "podkast", not the "podcast" used by the content and context enums.
     */
    Podkast("podkast"),
    VypuskPodkasta("vypusk_podkasta"),
}
