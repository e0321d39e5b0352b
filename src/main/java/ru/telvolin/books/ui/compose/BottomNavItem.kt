/*
 * Lays out a bottom navigation tab as a column that takes an equal share of the row's width and
 * its full height. The column is marked as a selectable tab for accessibility services.
 */
package ru.telvolin.books.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.Arrangement

/**
 * One tab of the bottom navigation bar: [icon] above the label, tinted [selectedColor] when
 * [selected]. The label shows always when [textAlwaysShow], otherwise only on the selected tab.
 */
@Composable
fun RowScope.BottomNavItem(
    selected: Boolean,
    onSelect: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    textAlwaysShow: Boolean = false,
    alwaysShownText: @Composable () -> Unit = {},
    selectedColor: Color,
    unselectedColor: Color,
) {
    // One color serves both the icon and the label, chosen only from selected.
    val color = if (selected) selectedColor else unselectedColor
    // weight(1f) splits the row evenly among the tabs; for example, four tabs get a quarter of the
    // width each.
    Column(
        modifier = modifier
            .weight(1f)
            .fillMaxHeight()
            .selectable(selected = selected, role = Role.Tab, onClick = onSelect),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Providing LocalContentColor lets the icon and label tint themselves without a color
        // parameter. Content that sets its own color is not affected.
        CompositionLocalProvider(LocalContentColor provides color) {
            icon()
            // With textAlwaysShow false, an unselected tab shows only its icon.
            if (textAlwaysShow || selected) {
                alwaysShownText()
            }
        }
    }
}
