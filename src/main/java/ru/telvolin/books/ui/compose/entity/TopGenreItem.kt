/*
 * Contract for a genre tile with a name, an image, a background color and a click action.
 */
package ru.telvolin.books.ui.compose.entity

import androidx.compose.ui.graphics.Color
import java.io.Serializable

interface TopGenreItem : Serializable {
    val name: String
    val imageUrl: String
    val backgroundColor: Color
    val onClick: () -> Unit
}
