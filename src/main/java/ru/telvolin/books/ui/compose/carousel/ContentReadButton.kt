/*
 * Draws a pill-shaped read button: a box at least 112 dp wide and exactly 24 dp tall, with a
 * circle-clipped tertiary background and the whole area clickable, that centres the localized read
 * label.
 */
package ru.telvolin.books.ui.compose.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

/**
 * Кнопка перехода в режим чтения.
 */
@Composable
fun ContentReadButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is chained last, so it acts inside the fixed height, background and
    // click area rather than around them; caller padding, for example, insets the label within the
    // pill.
    Box(
        modifier = Modifier
            .height(24.dp)
            .defaultMinSize(minWidth = 112.dp)
            .clipBackground(LibraryTheme.colors.controlTertiaryActive, CircleShape)
            .clickable(onClick = onClick)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // Only vertical padding is set, so a label wider than 112 dp widens the pill.
        Text(
            text = stringResource(R.string.ui_read),
            modifier = Modifier.padding(vertical = VERTICAL_PADDING),
            style = LibraryTheme.typography.p4MediumComp,
            color = LibraryTheme.colors.textPrimary
        )
    }
}

/**
 * Вертикальный отступ текста в кнопке чтения.
 */
private val VERTICAL_PADDING = 2.dp
