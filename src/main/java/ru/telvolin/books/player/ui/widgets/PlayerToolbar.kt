/*
 * Draws the player's top bar, with a back button and an optional fragment label on the left and
 * caller-supplied icon buttons on the right. PlayerToolbar holds no state and renders only from
 * its parameters. Taps call onBackPress or the tapped action's onClick. toUIColor turns each
 * action's ToolbarActionIconColor into a theme color during composition.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
internal fun PlayerToolbar(
    modifier: Modifier = Modifier,
    fragmentChipVisible: Boolean,
    actions: List<ToolbarAction>,
    onBackPress: () -> Unit,
) {
    // The outer row is at least 52dp tall but may grow taller, and has 20dp side padding.
    // SpaceBetween pins the left group to the start and the actions to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 52.dp)
            .padding(
                horizontal = 20.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight with fill = false means this group is measured after the unweighted actions row,
        // so it gets only the leftover width. It shrinks to fit its content instead of stretching,
        // which is why the chip can end up ellipsized.
        Row(
            modifier = Modifier
                .weight(1f, fill = false),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = 12.dp,
            ),
        ) {
            // The 32dp button box around a 24dp icon leaves 4dp on each side. The action buttons
            // use the same sizes.
            IconButton(
                onClick = onBackPress,
                modifier = Modifier.size(32.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.player_toolbar_back),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LibraryTheme.colors.greyscale0,
                )
            }

            if (fragmentChipVisible) {
                // Modifier order matters here: a fixed 24dp height, then a background with 6dp
                // rounded corners, then padding inside it. That leaves 17dp for the single
                // ellipsized line.
                Text(
                    text = stringResource(R.string.fragment),
                    modifier = Modifier
                        .height(24.dp)
                        .clipBackground(
                            color = LibraryTheme.colors.lightBlackberry,
                            shape = RoundedCornerShape(6.dp),
                        )
                        .padding(
                            start = 6.dp,
                            top = 3.dp,
                            end = 6.dp,
                            bottom = 4.dp,
                        ),
                    color = LibraryTheme.colors.greyscale0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4MediumComp,
                )
            }
        }
        // This row has no weight, so the actions keep their full width and the left group gives
        // way when space runs short.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = 12.dp,
            ),
        ) {
            // Buttons appear in list order with 12dp between them. An empty list leaves this row
            // with no buttons.
            actions.forEach { action ->
                IconButton(
                    onClick = action.onClick,
                    modifier = Modifier.size(32.dp),
                ) {
                    Icon(
                        painter = painterResource(id = action.drawableRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = action.iconColor.toUIColor(),
                    )
                }
            }
        }
    }
}

/**
 * This must be composable because it reads LibraryTheme colors. The when covers each enum
 * constant, so adding a constant needs a new branch here.
 */
@Composable
internal fun ToolbarActionIconColor.toUIColor(): Color =
    when (this) {
        ToolbarActionIconColor.PRIMARY -> LibraryTheme.colors.greyscale0
        ToolbarActionIconColor.ACTIVE_GREEN -> LibraryTheme.colors.accentPositive
    }
