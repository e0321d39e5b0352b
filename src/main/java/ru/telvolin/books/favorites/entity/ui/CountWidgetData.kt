/*
 * Counter widget contract: its number, click action and placeholder flag.
 */
package ru.telvolin.books.favorites.entity.ui

interface CountWidgetData {
    val count: Int
    val onClick: () -> Unit
    val isPlaceholder: Boolean
}
