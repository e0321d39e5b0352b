/*
 * Renders one chapter row in Compose. On the left it shows the chapter title and remaining-time
 * text. On the right it shows a control picked from the item's progressState. The row only reads a
 * ChapterItem and forwards taps to the callbacks that item carries, so all behaviour on click
 * lives with the caller. When isPlaceholder is true, the text and the not-downloaded icon pass
 * visible = true to defaultPlaceHolder with fixed sizes. The current chapter gets a medium-weight
 * title and a 16 dp indicator that switches between an animation and a stop icon.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.ChapterItem
import ru.telvolin.books.player.entity.ProgressState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * itemPadding defaults to a horizontal inset that byDevice picks from 20 dp and 40 dp. Callers can
 * pass their own padding to override it.
 */
@Composable
internal fun ChapterItemContent(
    modifier: Modifier = Modifier,
    data: ChapterItem,
    itemPadding: PaddingValues = PaddingValues(horizontal = byDevice(20.dp, 40.dp)),
    isPlaceholder: Boolean,
) {
    val colors = LibraryTheme.colors
    // remember has no keys, so this half-alpha greyscale0 is computed once per composition. It is
    // also read inside the draw lambda below, so the ring's background colour stays whatever the
    // theme gave on first composition.
    val greyScale005 = remember {
        colors.greyscale0.copy(alpha = 0.5f)
    }
    // clickable comes before padding, so the tap area includes the padded inset and not just the
    // content.
    Row(
        modifier = modifier
            .clickable(onClick = data.onClick)
            .padding(itemPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // weight(1f) gives the text column all width left after the trailing control and the 15 dp
        // gap. Long titles therefore wrap or ellipsize instead of pushing the control off the row.
        // The 2 dp spacing applies only to placeholders, keeping the two placeholder bars apart.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    vertical = 10.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(if (isPlaceholder) 2.dp else 0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val style = when (data.isCurrent) {
                true -> LibraryTheme.typography.p3MediumComp
                else -> LibraryTheme.typography.p3RegularComp
            }
            // The title is capped at two lines and ellipsized beyond that, so row height stays
            // bounded.
            Text(
                modifier = Modifier.defaultPlaceHolder(
                    visible = isPlaceholder,
                    shape = CircleShape,
                    width = 70.dp,
                    height = 10.dp,
                ),
                text = data.chapterName.asString(),
                color = LibraryTheme.colors.greyscale0,
                style = style,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Only the current chapter reserves the 16 dp indicator slot. Other rows start the
                // time text at the left edge.
                if (data.isCurrent) {
                    Box(
                        modifier = Modifier.size(16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        if (data.isPlaying) {
                            PlayingPartAnimation()
                        } else {
                            Image(
                                painter = painterResource(R.drawable.ic_player_part_stop),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(LibraryTheme.colors.greyscale0)
                            )
                        }
                    }
                }
                // weight(1f, false) lets the time text shrink to its content but never exceed the
                // width left after the indicator and the 4 dp gap.
                Text(
                    modifier = Modifier
                        .defaultPlaceHolder(
                            visible = isPlaceholder,
                            shape = CircleShape,
                            width = 100.dp,
                            height = 10.dp,
                        )
                        .weight(1f, false),
                    text = data.timeToEndText.asString(),
                    style = LibraryTheme.typography.p4RegularComp,
                    color = greyScale005,
                )
            }
        }
        // Any state other than the three handled here draws no trailing control. With no second
        // child, spacedBy adds no 15 dp gap.
        when (val state = data.progressState) {
            is ProgressState.NotDownload -> {
                // Clicking is disabled while isPlaceholder is true, so a placeholder row cannot
                // start state.onClick.
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .defaultPlaceHolder(
                            visible = isPlaceholder,
                            shape = CircleShape,
                        )
                        .clickable(
                            enabled = !isPlaceholder,
                            onClick = state.onClick,
                        ),
                    painter = painterResource(ru.telvolin.books.ui.R.drawable.ic_ui_download_content),
                    contentDescription = null,
                )
            }

            is ProgressState.InProgress -> {
                // The 24 dp box is clipped to a circle before drawing. As a result, the outer half
                // of each stroke, which lies past the bounds, is cut off.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = state.onClick)
                        // Progress ring drawn behind the cancel icon
                        .drawWithCache {
                            // This converts 3 dp to pixels for the current density. It is done
                            // once in the cache block instead of on every draw.
                            val strokeWidth = 3.dp.toPx()
                            onDrawWithContent {
                                // drawCircle defaults to the box centre and half its smaller side.
                                // This gives a full faint track under the progress arc.
                                drawCircle(
                                    color = greyScale005,
                                    style = Stroke(
                                        width = strokeWidth,
                                        cap = StrokeCap.Round,
                                    )
                                )
                                // The arc starts at -90°, which is 12 o'clock, and sweeps
                                // clockwise by progress times 360. A progress of 0.25 gives 90°,
                                // ending at 3 o'clock, and 1.0 closes the ring.
                                drawArc(
                                    color = colors.greyscale0,
                                    startAngle = -90f,
                                    sweepAngle = state.progress * 360f,
                                    useCenter = false,
                                    style = Stroke(
                                        width = strokeWidth,
                                        cap = StrokeCap.Round,
                                    )
                                )
                                // drawContent is called last, so the cross icon paints on top of
                                // both rings.
                                drawContent()
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The 18 dp cross sits centred inside the 24 dp ring. Taps on the whole box go
                    // to state.onClick.
                    Image(
                        modifier = Modifier.size(18.dp),
                        painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_cross),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.greyscale0)
                    )
                }
            }

            is ProgressState.Download -> {
                // Unlike the not-downloaded icon, this one has no placeholder modifier and stays
                // clickable even when isPlaceholder is true.
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = state.onClick),
                    painter = painterResource(ru.telvolin.books.ui.R.drawable.ui_ic_downloaded_content),
                    contentDescription = null
                )
            }

            else -> Unit
        }
    }
}
