/*
 * Draws the player's bottom action bar: a faint full-width divider, then a 48dp row in which every
 * action gets an equal-width, centered cell where it renders itself.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.player.entity.BottomItemAction
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/** Нижнее меню плеера */
@Composable
fun BottomMenu(actions: List<BottomItemAction>) {
    // Wrapping the list in updated state means the row iterates over the most recent list the
    // caller passed on each recomposition.
    val currentActions by rememberUpdatedState(actions)
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = LibraryTheme.colors.greyscale400.copy(alpha = 0.2f)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // Each cell has weight 1f, so n actions each get 1/n of the width (four actions each get a
        // quarter). The weights absorb all free space, which leaves SpaceAround nothing to
        // distribute.
        currentActions.forEach { item ->
            Box (
                modifier = Modifier.fillMaxHeight().weight(1f),
                contentAlignment = Alignment.Center
            ){
                item.Draw()
            }

        }
    }
}
