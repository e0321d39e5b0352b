/*
 * Three fixed read states with no data attached.
 */
package ru.telvolin.books.bottomsheets.podcast

public enum class ReadStatusUiState {
    DONE,
    NONE,
    IN_PROGRESS
}
