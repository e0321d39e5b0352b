/*
 * The three read states a content card can show.
 */
package ru.telvolin.books.content.ui.entity

enum class ReadStatusUiState {
    DONE,
    NONE,
    IN_PROGRESS
}
