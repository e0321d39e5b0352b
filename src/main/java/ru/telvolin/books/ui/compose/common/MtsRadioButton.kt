/*
 * Draws a stateless circular radio control. The outer box is clipped to a circle, takes clicks and
 * radio-button semantics through selectable, and draws a 2 dp ring. While selected it adds an
 * inner filled circle. The caller holds the selected flag, so onClick must update it for the look
 * to change.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Design-system radio button: a ring, filled with a dot when [selected].
 */
@Composable
fun MtsRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = LibraryTheme.colors
    // The ring switches to the same accent colour as the dot, so a selected control reads as one
    // colour.
    val ringColor = if (selected) colors.accentActive else colors.controlInactive
    // Clip comes before selectable, so the touch indication is drawn inside the circle and not as
    // a square.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .border(width = 2.dp, color = ringColor, shape = CircleShape),
    ) {
        if (selected) {
            // The dot fills the box less 5 dp on each side. For example, a 20 dp button gets a 10
            // dp dot inside its 2 dp ring.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(5.dp)
                    .clip(CircleShape)
                    .background(colors.accentActive),
            )
        }
    }
}
