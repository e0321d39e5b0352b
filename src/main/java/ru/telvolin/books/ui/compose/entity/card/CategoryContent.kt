/*
 * Maps a card category to the icon block type used to draw it.
 */
package ru.telvolin.books.ui.compose.entity.card

import ru.telvolin.books.ui.compose.entity.IconBlockType

/**
 * PERFORMER maps to NARRATOR; categories with no icon block return null.
 */
fun CategoryTypeCard.toIconCategory(): IconBlockType? {
    return when(this) {
        CategoryTypeCard.PERFORMER -> IconBlockType.NARRATOR
        CategoryTypeCard.SERIES -> IconBlockType.SERIES
        CategoryTypeCard.GENRES -> IconBlockType.GENRE
        CategoryTypeCard.PUBLISHER -> IconBlockType.PUBLISHER
        else -> null
    }
}
