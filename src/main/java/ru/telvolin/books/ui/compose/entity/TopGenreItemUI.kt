/*
 * Represents genre tiles as real data entries or a shared gray placeholder with empty text and a
 * no-op click.
 */
package ru.telvolin.books.ui.compose.entity

import androidx.compose.ui.graphics.Color

sealed class TopGenreItemUI : TopGenreItem {

    data class Data(
        val id: Int,
        override val name: String,
        override val backgroundColor: Color,
        override val imageUrl: String,
        override val onClick: () -> Unit
    ) : TopGenreItemUI()

    object Placeholder : TopGenreItemUI() {
        override val name: String get() = ""
        override val backgroundColor: Color get() = Color.Gray
        override val imageUrl: String get() = ""
        override val onClick: () -> Unit get() = { }

        /**
         * A getter, so each read builds a new six-item list of the same object.
         */
        val placeholderList get() = List(6) { Placeholder }
    }
}
