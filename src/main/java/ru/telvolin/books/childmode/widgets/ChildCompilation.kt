/*
 * Shared contract for a compilation tile: id, emoji, title, click action and a placeholder flag.
 */
package ru.telvolin.books.childmode.widgets

interface ChildCompilation {
    val id: Int
    val emoji: String
    val title: String
    val onClick: () -> Unit
    val isPlaceholder: Boolean
}
