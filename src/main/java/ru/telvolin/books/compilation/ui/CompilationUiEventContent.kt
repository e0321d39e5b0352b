/*
 * Lists the two possible actions as plain constants carrying no data.
 */
package ru.telvolin.books.compilation.ui

/** Возможные действия */
enum class CompilationUiEventContent {
    WHISH,
    FAVORITE,
}
