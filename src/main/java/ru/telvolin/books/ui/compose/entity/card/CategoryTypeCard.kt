/*
 * Card categories, covering content kinds plus series, genres and publishers.
 */
package ru.telvolin.books.ui.compose.entity.card

enum class CategoryTypeCard {
    BOOK,
    AUDIO,
    COMICS,
    PODCASTS,
    HOST_PODCASTS,
    TRANSLATORS,
    TRANSLATORS_AUDIO,
    PERFORMER,
    SERIES,
    GENRES,
    PUBLISHER
}
