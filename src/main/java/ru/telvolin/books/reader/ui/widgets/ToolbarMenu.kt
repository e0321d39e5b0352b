/*
 * Draws a full-width toolbar row with a back button and an optional "fragment" chip on the left,
 * and an optional group of icon buttons on the right. The outer row pushes the two groups apart.
 * The left group is weighted, so the right-hand actions are measured first and the left group gets
 * only the width left over.
 */
package ru.telvolin.books.reader.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.removeTapGestures

@Composable
fun ToolbarMenu(
    modifier: Modifier = Modifier,
    additionalModifier: Modifier = Modifier,
    fragmentChipVisible: Boolean = false,
    actions: List<ToolbarAction>? = null,
    onBackPress: () -> Unit
) {
    // The caller's modifier comes first and additionalModifier comes after the background, so the
    // background is drawn before it. The 20dp padding comes last, so the background spans the full
    // width while the content is inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .removeTapGestures()
            .defaultMinSize(minHeight = 52.dp)
            .background(LibraryTheme.colors.backgroundPrimary)
            .then(additionalModifier)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, weighted children are measured after unweighted ones, so the actions keep
        // their size. Because of fill = false, this group can be narrower than its remaining
        // share, which lets SpaceBetween keep the actions at the far end.
        Row(
            modifier = Modifier.weight(1f, fill = false),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button sits outside the provider below, so it keeps the default
            // minimum-interactive-size setting.
            IconButton(
                onClick = onBackPress,
                modifier = Modifier
                    .size(32.dp)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
            }
            // The chip is limited to one line and is ellipsized when the left group is squeezed by
            // the actions.
            if (fragmentChipVisible) {
                Text(
                    text = stringResource(id = R.string.fragment),
                    modifier = Modifier
                        .height(24.dp)
                        .clipBackground(LibraryTheme.colors.lightBlackberry, RoundedCornerShape(6.dp))
                        .padding(horizontal = 6.dp)
                        .padding(top = 3.dp, bottom = 4.dp),
                    color = LibraryTheme.colors.greyscale0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4MediumComp
                )
            }
        }
        // When actions is null, no right group is composed. An empty list still composes an empty
        // Row.
        if (actions != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Turning the minimum-size enforcement off here lets each action button stay at
                // its 32dp size rather than being enlarged to the default touch target.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentEnforcement provides false
                ) {
                    // Each action becomes one button in list order, and its onClick is passed
                    // straight through.
                    actions.forEach { action ->
                        IconButton(
                            onClick = action.onClick,
                            modifier = Modifier
                                .size(32.dp)
                        ) {
                            // A 24dp icon inside a 32dp button, tinted explicitly. The back icon
                            // has no tint argument, so it uses Icon's default tint.
                            Icon(
                                painter = painterResource(id = action.drawableRes),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = LibraryTheme.colors.iconPrimary
                            )
                        }
                    }
                }
            }
        }
    }
}
