/*
 * Fixed set of content kinds, each produced by ContentType.toBuyContentType.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

enum class BuyContentType {
    Book,
    Audio,
    Press,
    School,
    Manga,
    Webtoon,
    Comics,
    Podcast,
    Summary,
    VypuskPodkasta
}
