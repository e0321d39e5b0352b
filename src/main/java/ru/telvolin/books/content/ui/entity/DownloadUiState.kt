/*
 * Mirrors on the UI side the three download states a card shows.
 */
package ru.telvolin.books.content.ui.entity

enum class DownloadUiState {
    ADDED,
    NONE,
    IN_PROGRESS
}
