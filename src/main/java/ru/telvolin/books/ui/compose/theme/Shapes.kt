package ru.telvolin.books.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Each call builds new shapes; small and medium round only end corners, leaving start corners
 * square.
 */
fun shapes(): LibraryShapes {
    return LibraryShapes(
        small = RoundedCornerShape(topEnd = 3.dp, bottomEnd = 3.dp),
        medium = RoundedCornerShape(topEnd = 3.dp),
        large = RoundedCornerShape(12.dp, 12.dp, 12.dp, 12.dp),
        largeTop = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        rectangleShadow = RoundedCornerShape(3.dp, 3.dp, 3.dp, 3.dp),
        coverShadow = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp)
    )
}
