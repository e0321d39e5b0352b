/*
 * Draws the EPUB reader's top bar: a back button with an optional "fragment" label on the left,
 * and a row of icon buttons on the right. It holds no state of its own. The caller supplies the
 * label flag, the action list and the back callback, and each recomposition redraws from those
 * values.
 */
package ru.telvolin.books.epub.widgets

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.reader.ui.widgets.ToolbarAction
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.removeTapGestures

/**
 * The two modifiers apply at different points in the chain. `modifier` comes before the width,
 * height and background, while `additionalModifier` comes after the background and before the 20dp
 * padding. So extra padding passed in `additionalModifier` shifts the content while the background
 * still covers that space.
 */
@Composable
internal fun EpubToolbar(
    modifier: Modifier = Modifier,
    additionalModifier: Modifier = Modifier,
    fragmentChipVisible: Boolean,
    actions: List<ToolbarAction>,
    onBackPress: () -> Unit,
) {
    // `SpaceBetween` pins the left group to the start and the actions to the end. The bar is at
    // least 52dp tall and grows if its content is taller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .removeTapGestures()
            .defaultMinSize(minHeight = 52.dp)
            .background(LibraryTheme.colors.backgroundPrimary)
            .then(additionalModifier)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f, fill = false)` measures this group after the unweighted actions row. It gets
        // at most the leftover width and never more than it needs.
        Row(
            modifier = Modifier.weight(1f, fill = false),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 32dp button gives a larger tap area around the 24dp icon.
            IconButton(
                onClick = onBackPress,
                modifier = Modifier.size(32.dp),
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    tint = LibraryTheme.colors.iconPrimary,
                )
            }
            if (fragmentChipVisible) {
                // The fixed 24dp height minus 3dp top and 4dp bottom padding leaves 17dp for one
                // line of text. The text is ellipsized when the left group is squeezed.
                Text(
                    modifier = Modifier
                        .height(24.dp)
                        .clipBackground(
                            color = LibraryTheme.colors.lightBlackberry,
                            shape = RoundedCornerShape(6.dp),
                        )
                        .padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 4.dp),
                    text = stringResource(R.string.fragment),
                    style = LibraryTheme.typography.p4MediumComp,
                    color = LibraryTheme.colors.greyscale0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // There is one button per action, in list order. An empty list leaves this row empty.
            actions.forEach { action ->
                IconButton(
                    onClick = action.onClick,
                    modifier = Modifier.size(32.dp),
                ) {
                    // The drawable comes from each action, with the same tint as the back icon.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = action.drawableRes),
                        contentDescription = null,
                        tint = LibraryTheme.colors.iconPrimary,
                    )
                }
            }
        }
    }
}
