/*
 * Theme choices, persisted by constant name; renaming breaks stored values.
 */
package ru.telvolin.books.settings

enum class EpubTheme {
    WHITE, SEPIA, BLACK, GREY, DEFAULT
}
