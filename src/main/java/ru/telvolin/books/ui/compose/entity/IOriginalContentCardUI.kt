/*
 * Contract a content card implements: type, static and live image URLs, texts, colors, click
 * action and availability.
 */
package ru.telvolin.books.ui.compose.entity

import androidx.compose.ui.graphics.Color

interface IOriginalContentCardUI {
    val contentType: ContentTypeUIEntity
    val imageUrl: String
    val liveImageUrl: String
    val title: String
    val description: String
    val backgroundColor: Color
    val textColor: Color?
    val onClick: () -> Unit
    val isAvailable: Boolean
}
