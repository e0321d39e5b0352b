/*
 * Builds the corner shapes for cover images as a new LibraryShapes on each call, pairing each full
 * cover shape with an Access variant that has a square bottom edge.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Each Access variant rounds only the top corners that its full shape rounds. The book shapes
 * round only the end side, so bookAccessCoverShape keeps just topEnd.
 */
fun shapes(): LibraryShapes {
    return LibraryShapes(
        bookCoverShape = RoundedCornerShape(topEnd = 3.dp, bottomEnd = 3.dp),
        bookAccessCoverShape = RoundedCornerShape(topEnd = 3.dp),
        audioCoverShape = RoundedCornerShape(12.dp, 12.dp, 12.dp, 12.dp),
        audioAccessCoverShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        pressCoverShape = RoundedCornerShape(3.dp, 3.dp, 3.dp, 3.dp),
        pressAccessCoverShape = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp)
    )
}
