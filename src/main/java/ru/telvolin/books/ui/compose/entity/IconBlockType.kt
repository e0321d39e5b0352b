package ru.telvolin.books.ui.compose.entity

/**
 * Тип блока с иконками для верстки
 */
enum class IconBlockType {
    /**
     * Declaration order sets each entry's ordinal and its position in values().
     */
    AUTHOR,
    GENRE,
    SERIES,
    PUBLISHER,
    NARRATOR,
}
