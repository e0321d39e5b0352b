/*
 * A sealed card model for IOriginalContentCardUI whose only variant, Data, supplies the display
 * fields and a click handler.
 */
package ru.telvolin.books.ui.compose.entity

import androidx.compose.ui.graphics.Color

sealed class OriginalContentCardUIEntity : IOriginalContentCardUI {
    data class Data(
        private val id: Int,
        override val title: String,
        override val backgroundColor: Color,
        override val textColor: Color?,
        override val description: String,
        override val imageUrl: String,
        override val isAvailable: Boolean,
        override val liveImageUrl: String,
        override val contentType: ContentTypeUIEntity,
        override val onClick: () -> Unit
    ) : OriginalContentCardUIEntity()
}
