/*
 * Reader menu visibility states, where INITIAL is kept apart from both VISIBLE and HIDDEN.
 */
package ru.telvolin.books.reader.entity

enum class ReaderMenuUiState {
    INITIAL,
    VISIBLE,
    HIDDEN
}
