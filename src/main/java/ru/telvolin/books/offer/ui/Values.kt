/*
 * Shared constants: a 20 dp rounded-corner shape, plus a border color and a 2 dp border width.
 */
package ru.telvolin.books.offer.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val shape = RoundedCornerShape(20.dp)
val selectedBorderColor = Color(0xFF5A67DD)
val selectedBorderWidth = 2.dp
