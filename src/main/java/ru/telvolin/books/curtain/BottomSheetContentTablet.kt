/*
 * Renders the tablet form of the curtain bottom sheet: a pinned header with a handle, a title and
 * a section icon, above a scrollable grid of content-type cards. The grid takes listItems, splits
 * it into rows of countInRow cards and pads short rows with blank cells so every card keeps the
 * same width. A card tap first reports analytics, then asks outputCurtainApi to open the feed for
 * that type, then calls onElementCLick. The state flag only changes header colors, and both "new"
 * markers depend on isValidDate run on a fixed string.
 */
package ru.telvolin.books.curtain

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.isValidDate
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.ext.getContext

/**
 * A true state dims the header title and icon to secondary colors. sheetHeight only caps the
 * height, and isIndicatorVisible is the caller's half of the header badge condition. onHeaderClick
 * fires on a tap anywhere in the pinned header, and onElementCLick fires after every card tap.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BottomSheetContentTablet(
    state: Boolean,
    sheetHeight: Dp,
    isIndicatorVisible: Boolean,
    outputCurtainApi: OutputCurtainApi,
    curtainAnalyticsApi: CurtainAnalyticsApi,
    onHeaderClick: () -> Unit,
    onElementCLick: () -> Unit,
) {
    // Read once here because isValidDate needs a context both in the header badge check and inside
    // each card's remembered badge flag.
    val context = getContext()
    ProvideCurtainBlumbImages {
        // Remembered so the scroll position outlives recompositions of the sheet.
        val listState = rememberLazyListState()
        // heightIn sets only a maximum, so a short grid lets the sheet shrink and a long one
        // scrolls inside sheetHeight.
        Box(
            modifier = Modifier.heightIn(max = sheetHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // Drives both the chunk size and the blank-cell padding below, so the two stay
            // consistent when this number changes.
            val countInRow = 4
            // There is no top padding, so the sticky header sits flush with the sheet's top edge.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(start = 40.dp, end = 40.dp, bottom = 40.dp),
            ) {
                // The header stays pinned while the rows scroll beneath it.
                stickyHeader {
                    // The opaque backgroundModal fill keeps scrolled cards from showing through
                    // the pinned header. The click modifier comes after the padding, so the padded
                    // area also reacts to taps.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LibraryTheme.colors.backgroundModal)
                            .padding(top = 8.dp, bottom = 16.dp)
                            .noRippleClickable { onHeaderClick() },
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Drag-handle pill, 32 by 4 dp, drawn as a circle-shaped background on an
                        // empty spacer.
                        Spacer(
                            modifier = Modifier
                                .width(32.dp)
                                .height(4.dp)
                                .background(
                                    color = LibraryTheme.colors.controlInactive,
                                    shape = CircleShape,
                                )
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Uses the same state rule as the icon tint below: true gives
                            // textSecondary, false gives textHeadline.
                            Text(
                                text = stringResource(R.string.curtain_sections),
                                color = if (state) {
                                    LibraryTheme.colors.textSecondary
                                } else {
                                    LibraryTheme.colors.textHeadline
                                },
                                style = LibraryTheme.typography.h4Wide,
                            )

                            Box(
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The 8 dp padding sits inside the 32 dp circle, which leaves a 16
                                // dp glyph tinted by state.
                                Image(
                                    painter = painterResource(id = R.drawable.curtain_icon_section),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clipBackground(
                                            LibraryTheme.colors.controlTertiaryActive,
                                            CircleShape
                                        )
                                        .padding(8.dp),
                                    colorFilter = ColorFilter.tint(
                                        if (state) {
                                            LibraryTheme.colors.iconSecondary
                                        } else {
                                            LibraryTheme.colors.iconPrimary
                                        }
                                    )
                                )
                                // The dot appears only when the caller's flag and the isValidDate
                                // check both hold. It is 8 dp and pinned to the icon box's top-end
                                // corner, overlapping the icon.
                                if (isIndicatorVisible && "15/07/2024".isValidDate(context)) {
                                    Spacer(
                                        modifier = Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                            .align(Alignment.TopEnd)
                                            .background(
                                                color = LibraryTheme.colors.mtsRed,
                                                shape = RoundedCornerShape(12.dp),
                                            )
                                    )
                                }
                            }
                        }
                    }
                }

                // Kept as a list item rather than padding, so this 32 dp gap scrolls away under
                // the header.
                item { Spacer(Modifier.height(32.dp)) }

                // With 10 items and countInRow 4, chunked yields rows of 4, 4 and 2, and each row
                // becomes one lazy item.
                items(
                    items = listItems.chunked(countInRow)
                ) { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {

                        // Every card gets weight 1, so a full row splits its width into four equal
                        // parts after the 10 dp gaps.
                        rowItems.forEach { item ->
                            val isIndicatorVisible = remember {
                                item.type == CurtainContentType.PODCASTS
                                        && "15/07/2024".isValidDate(context)
                            }
                            Box(modifier = Modifier.weight(1f)) {
                                // Keyed on type so the title and description resource pair is
                                // recomputed only when the item's type changes.
                                val (text, desc) = remember(item.type) { item.type.toTitleAndDescriptionRes() }
                                val blumb = item.type.toBlumb()
                                // The fixed 140 dp height keeps all rows even, and the 200 dp
                                // minimum width applies inside the weighted cell.
                                CurtainItem(
                                    modifier = Modifier
                                        .defaultMinSize(minWidth = 200.dp)
                                        .height(140.dp),
                                    title = stringResource(text),
                                    description = stringResource(desc),
                                    titleStyle = LibraryTheme.typography.h4Wide,
                                    blumb = painterResource(blumb),
                                    isBadgeNewVisible = isIndicatorVisible,
                                    onClick = {
                                        curtainAnalyticsApi.onItemTapAnalytics(item.type)
                                        when (item.type) {
                                            // Each branch forwards its own type unchanged. Any
                                            // type outside these eight falls to else and opens
                                            // nothing, yet onElementCLick still runs after the
                                            // when and the analytics call has already run before
                                            // it.
                                            CurtainContentType.BOOKS -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.BOOKS)
                                            }

                                            CurtainContentType.AUDIO -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.AUDIO)
                                            }

                                            CurtainContentType.PODCASTS -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.PODCASTS)
                                            }

                                            CurtainContentType.FREE -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.FREE)
                                            }

                                            CurtainContentType.ORIGINALS -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.ORIGINALS)
                                            }

                                            CurtainContentType.EXCLUSIVE -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.EXCLUSIVE)
                                            }

                                            CurtainContentType.PRESS -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.PRESS)
                                            }

                                            CurtainContentType.COMICS -> {
                                                outputCurtainApi.navigateToFeed(CurtainContentType.COMICS)
                                            }

                                            else -> Unit
                                        }
                                        onElementCLick()
                                    }
                                )
                            }
                        }

                        // Fill an incomplete row with empty cells so items keep the same width
                        repeat(countInRow - rowItems.size) {
                            // In the 10-item example, the last row adds two blank weighted boxes,
                            // so its two cards stay a quarter wide instead of stretching to half.
                            Box(modifier = Modifier.weight(1f))
                        }
                    }
                    // Matches the 10 dp horizontal spacing. It sits inside the row item, so it
                    // follows the last row as well, before the 40 dp bottom padding.
                    Spacer(Modifier.height(10.dp))
                }
            }
        }
    }
}
