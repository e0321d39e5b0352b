/*
 * Marks whether a condition applies to a book or a catalog.
 */
package ru.telvolin.books.ui.compose.widget

enum class ConditionTypeUi {
    Book,
    Catalog
}
