/*
 * Contract for one book tile: cover, content type, progress, availability flags and click
 * handlers.
 */
package ru.telvolin.books.ui.compose.entity

interface ReadBookWidgetData {
    val imageUrl: String
    val contentType: ContentTypeUIEntity
    val readProgress: Float
    val isFragment: Boolean
    val isAvailable: Boolean
    val onItemClick: () -> Unit
    val onMenuClick: () -> Unit
}
