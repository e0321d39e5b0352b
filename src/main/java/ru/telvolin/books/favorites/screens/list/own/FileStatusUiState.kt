/*
 * Marks a file as either already loaded or still loading.
 */
package ru.telvolin.books.favorites.screens.list.own

enum class FileStatusUiState {
    Loaded,
    Loading,
}
