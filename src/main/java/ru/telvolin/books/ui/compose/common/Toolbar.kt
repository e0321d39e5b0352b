/*
 * Draws a top bar as one row with up to four parts, left to right: a back button or a blank gap, a
 * title column that takes the remaining width, the actions or a blank gap, and a 20dp end margin.
 * Both side blocks default to 52dp, so the centered title sits at the row's center. When actions
 * are wider than 32dp, the actions row reports its measured width into state. On the next
 * recomposition, a matching spacer is added before the title column to keep it centered.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    arrowStartPadding: Dp = 20.dp,
    title: String = "",
    subtitle: String = "",
    isBackVisible: Boolean = true,
    backImage: Painter = painterResource(R.drawable.arrow_back),
    actions: (@Composable RowScope.() -> Unit)? = null,
    reverseTitle: Boolean = false,
    titleColor: Color = LibraryTheme.colors.textHeadline,
    backImageColor: Color = LibraryTheme.colors.iconPrimary,
    onBackPress: () -> Unit,
) {
    // Holds how much wider than 32dp the actions row was last measured. Only the onSizeChanged
    // callback below writes it, and the spacer before the title column reads it. It starts at 0dp,
    // so the first frame is drawn without this offset.
    var actionsDiffWithMinDp by remember { mutableStateOf(0.dp) }
    // Density is read during composition because the size callback runs outside it and needs it to
    // convert pixels to dp.
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = 52.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the default arrowStartPadding, the visible branch is 20dp + 32dp = 52dp, the same
        // width as the hidden branch. The title therefore starts at the same x either way. A
        // different padding changes only the left side and shifts the title off center.
        when (isBackVisible) {
            true -> {
                Spacer(Modifier.width(arrowStartPadding))
                IconButton(
                    onClick = onBackPress,
                    modifier = Modifier.size(32.dp),
                ) {
                    Image(
                        painter = backImage,
                        null,
                        colorFilter = ColorFilter.tint(
                            backImageColor,
                        ),
                    )
                }
            }
            false -> Spacer(Modifier.width(52.dp))
        }
        // Worked example: an 80dp actions row gives a 48dp offset. The left side becomes 52 + 48 =
        // 100dp and the right side 80 + 20 = 100dp, so the title column stays centered.
        Spacer(Modifier.width(if (actions != null) actionsDiffWithMinDp else 0.dp))
        // weight(1f) gives the column whatever width the side blocks leave. Each Text fills that
        // width and centers its own line.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // reverseTitle only swaps the order, putting the subtitle above the title when true.
            // An empty subtitle is skipped, while the title Text is always laid out, even for an
            // empty string.
            when (reverseTitle) {
                true -> {
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = LibraryTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LibraryTheme.typography.p4RegularComp,
                        )
                    }
                    Text(
                        text = title,
                        modifier = titleModifier.fillMaxWidth(),
                        color = titleColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LibraryTheme.typography.p3MediumComp,
                    )
                }
                false -> {
                    Text(
                        text = title,
                        modifier = titleModifier.fillMaxWidth(),
                        color = titleColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LibraryTheme.typography.p3MediumComp,
                    )
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = LibraryTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LibraryTheme.typography.p4RegularComp,
                        )
                    }
                }
            }
        }
        if (actions != null) {
            // A 32dp minimum width matches the 32dp spacer used when there are no actions, so one
            // narrow action causes no offset. The fixed 32dp height limits the actions to that
            // height.
            Row(
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = 32.dp,
                    )
                    .height(32.dp)
                    // фича для выравнивания по центру, если экшенов много и они не влезают
                    .onSizeChanged {
                        with(density) {
                            // it.width is in pixels. At density 2.0, a 160px row is 80dp, so
                            // diffDp is 48dp.
                            val widthDp = (it.width).toDp()
                            val diffDp = widthDp - 32.dp

                            // Widths at or below the minimum write 0dp. Each write changes state
                            // and triggers a recomposition with the new start spacer.
                            actionsDiffWithMinDp = diffDp.coerceAtLeast(0.dp)
                        }
                    },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Turning off minimum interactive size enforcement stops buttons inside actions
                // from growing to the larger touch-target size, which would not fit the 32dp row.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentEnforcement provides false,
                ) {
                    actions()
                }
            }
        } else {
            // This stands in for the actions row's 32dp minimum so the right side stays at 52dp.
            Spacer(Modifier.width(32.dp))
        }
        // This end margin mirrors the default 20dp arrowStartPadding on the left.
        Spacer(Modifier.width(20.dp))
    }
}
