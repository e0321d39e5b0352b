/*
 * Author list for a widget, plus a placeholder flag.
 */
package ru.telvolin.books.favorites.entity.ui

internal interface AuthorEntityListWidgetData {
    val list: List<AuthorEntityWidgetData>
    val isPlaceholder: Boolean
}
