/*
 * Lists the three content filters: everything, quotes only, or notes only.
 */
package ru.telvolin.books.favorites.screens.list.quotes

enum class FilterTypeUi {
    All,
    Quotes,
    Notes
}
