/*
 * Contract for the read-and-listen widget: items, a count and an all-items action.
 */
package ru.telvolin.books.ui.compose.entity

interface ReadAndListenWidgetData {
    val list: List<ReadBookWidgetData>
    val count: Int
    val onClickAll: () -> Unit
    fun isPlaceholder(): Boolean
}
