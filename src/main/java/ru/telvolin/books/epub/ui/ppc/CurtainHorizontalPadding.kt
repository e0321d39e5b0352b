/*
 * Each call returns a new modifier that adds 25.dp of padding at the start and end.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val CurtainHorizontalPadding: () -> Modifier = { Modifier.padding(horizontal = 25.dp) }
