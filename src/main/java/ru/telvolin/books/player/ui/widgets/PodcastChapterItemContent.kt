/*
 * Renders one row of a podcast chapter list: a text column with episode info, chapter name and
 * time left, then a trailing row with a download-state control and a menu button. All text and
 * callbacks come from the PodcastChapterItem, and the only local value is a remembered translucent
 * color. When isPlaceholder is true, the texts and most download icons pass through
 * defaultPlaceHolder with fixed sizes, so the row can stand in while data loads. A tap on the row
 * calls data.onClick, while the download control and the menu button call their own callbacks.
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import ru.telvolin.books.player.entity.PodcastChapterItem
import ru.telvolin.books.player.entity.ProgressState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.R as UiR

@Composable
fun PodcastChapterItemContent(
    modifier: Modifier = Modifier,
    data: PodcastChapterItem,
    itemPadding: PaddingValues = PaddingValues(horizontal = byDevice(20.dp, 40.dp)),
    isPlaceholder: Boolean,
) {
    val colors = LibraryTheme.colors

    // remember has no keys, so this is computed on first composition and kept across
    // recompositions; the primary color at half opacity is shared by both secondary texts, the
    // ring track and the menu icon.
    val greyScale005 = remember { colors.greyscale0.copy(alpha = .5f) }

    // clickable comes before padding, so the padded area is part of the touch target; the default
    // padding is horizontal only, chosen by byDevice between 20.dp and 40.dp.
    Row(
        modifier = modifier
            .clickable(onClick = data.onClick)
            .padding(itemPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(15.dp),
    ) {
        // weight(1f) gives this column all width left after the trailing controls, so long text
        // ellipsizes instead of pushing the icons off the row; the 2.dp gap is applied only
        // between placeholder shapes, and real text uses none.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(if (isPlaceholder) 2.dp else 0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Episode info is kept to one line and the chapter name below to two, both cut with an
            // ellipsis.
            Text(
                text = data.episodeInfo.asString(),
                modifier = Modifier.defaultPlaceHolder(isPlaceholder, CircleShape, 70.dp, 10.dp),
                color = greyScale005,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LibraryTheme.typography.c1RegularComp,
            )
            Text(
                text = data.chapterName.asString(),
                modifier = Modifier.defaultPlaceHolder(isPlaceholder, CircleShape, 70.dp, 10.dp),
                color = LibraryTheme.colors.greyscale0,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = when {
                    // The current chapter's name uses the medium style, every other chapter the
                    // regular one.
                    data.isCurrent -> LibraryTheme.typography.p3MediumComp
                    else -> LibraryTheme.typography.p3RegularComp
                },
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Only the current chapter gets the 16.dp indicator, animated while playing and a
                // static tinted icon otherwise, while other chapters show just the time text.
                if (data.isCurrent) {
                    Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.TopStart) {
                        if (data.isPlaying) {
                            PlayingPartAnimation()
                        } else {
                            Image(
                                painter = painterResource(R.drawable.ic_player_part_stop),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(LibraryTheme.colors.greyscale0),
                            )
                        }
                    }
                }

                // weight(1f, fill = false) lets the time text shrink into the space beside the
                // indicator without stretching to fill it.
                Text(
                    text = data.timeToEndText.asString(),
                    modifier = Modifier
                        .defaultPlaceHolder(isPlaceholder, CircleShape, 100.dp, 10.dp)
                        .weight(1f, fill = false),
                    color = greyScale005,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each known download state shows its own icon wired to that state's onClick; any
            // other ProgressState draws nothing here, and the menu button still appears.
            when (val progressState = data.progressState) {
                is ProgressState.NotDownload -> {
                    // The click is disabled in placeholder mode, so tapping the loading skeleton
                    // never fires progressState.onClick.
                    Image(
                        painter = painterResource(UiR.drawable.ic_ui_download_content),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .defaultPlaceHolder(isPlaceholder, CircleShape)
                            .clickable(enabled = !isPlaceholder, onClick = progressState.onClick),
                    )
                }

                is ProgressState.InProgress -> {
                    // A 24.dp circle that paints a progress ring and then the cross icon centered
                    // on top.
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .defaultPlaceHolder(isPlaceholder, CircleShape)
                            .clickable(onClick = progressState.onClick)
                            .drawWithCache {
                                // Converted to pixels inside drawWithCache, so the value is reused
                                // across frames until the size or a read state changes.
                                val strokeWidth = 3.dp.toPx()
                                // Download progress ring drawn under the cancel icon
                                onDrawWithContent {
                                    // The full translucent circle is the ring's track, visible
                                    // where the arc has not reached.
                                    drawCircle(
                                        color = greyScale005,
                                        style = Stroke(
                                            width = strokeWidth,
                                            cap = StrokeCap.Round
                                        ),
                                    )
                                    // Starts at -90 degrees, which is 12 o'clock, and sweeps
                                    // clockwise by progress times 360; for example, progress 0.25
                                    // gives a 90 degree arc ending at 3 o'clock, and progress 1
                                    // closes the ring.
                                    drawArc(
                                        color = colors.greyscale0,
                                        startAngle = -90f,
                                        sweepAngle = progressState.progress.times(360f),
                                        useCenter = false,
                                        style = Stroke(
                                            width = strokeWidth,
                                            cap = StrokeCap.Round
                                        ),
                                    )
                                    // Called after both ring shapes so the cross icon is painted
                                    // above them rather than hidden underneath.
                                    drawContent()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(UiR.drawable.ic_cross),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            colorFilter = ColorFilter.tint(LibraryTheme.colors.greyscale0)
                        )
                    }
                }

                is ProgressState.Download -> {
                    Image(
                        painter = painterResource(UiR.drawable.ui_ic_downloaded_content),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(onClick = progressState.onClick),
                    )
                }

                else -> {}
            }
            // The menu button is shown in every state, placeholder included, with a 32.dp touch
            // area around a 24.dp icon.
            IconButton(
                modifier = Modifier.size(32.dp),
                onClick = data.onActionSheetClick,
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(UiR.drawable.ic_content_menu),
                    contentDescription = null,
                    tint = greyScale005,
                )
            }
        }
    }
}
