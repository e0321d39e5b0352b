/*
 * Kinds of content a cover card's items can hold.
 */
package ru.telvolin.books.ui.compose.entity.card

enum class CategoryContentTypeCard {
    BOOK,
    AUDIO,
    COMICS,
    PODCASTS,
    HOST_PODCASTS,
    TRANSLATORS,
    TRANSLATORS_AUDIO,
    PERFORMER
}
