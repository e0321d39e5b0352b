/*
 * Renders a box that fills the bounds its parent allows and paints the project's placeholder
 * effect over them, clipped to 16 dp rounded corners.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Shimmering fill of a button while its action is running.
 */
@Composable
fun BaseLoader(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size it sets bounds the fill.
    Box(modifier = modifier.fillMaxSize().defaultPlaceHolder(shape = RoundedCornerShape(16.dp)))
}
