/*
 * Renders the scrollable body of a bottom sheet: a pinned header with a drag handle, a sections
 * title and an icon, followed by the content-type cards laid out two per row. The boolean state
 * switches the header title and icon between the secondary and the primary theme colours. A red
 * dot on the icon appears only when the caller allows it and the fixed date check passes. Tapping
 * the header goes straight to onHeaderClick, while tapping a card reports the type to
 * curtainAnalyticsApi, asks outputCurtainApi to open that type's feed and then calls
 * onElementClick.
 */
package ru.telvolin.books.curtain

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
 * Curtain content: a sticky header with the sections title and a grid of content sections.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun BottomSheetContent(
    state: Boolean,
    sheetHeight: Dp,
    isIndicatorVisible: Boolean,
    outputCurtainApi: OutputCurtainApi,
    curtainAnalyticsApi: CurtainAnalyticsApi,
    onHeaderClick: () -> Unit,
    onElementClick: () -> Unit
) {
    // The context is fetched once here and reused by both isValidDate checks below: the header dot
    // and the per-card badge.
    val context = getContext()
    ProvideCurtainBlumbImages {
        val listState = rememberLazyListState()
        // The box caps the list at sheetHeight, so anything taller scrolls inside the LazyColumn
        // instead of stretching past the sheet.
        Box(
            modifier = Modifier.heightIn(max = sheetHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // This value sets both how listItems is chunked and how many empty filler cells the
            // last row gets. Changing it changes the column count everywhere.
            val countInRow = 2
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(start = 20.dp, end = 16.dp, bottom = 40.dp),
            ) {
                // The sticky header stays pinned at the top while the cards scroll. The opaque
                // backgroundModal fill keeps the cards from showing through it as they pass
                // underneath.
                stickyHeader {
                    // Padding is applied before noRippleClickable, so the whole padded header
                    // area, handle included, responds to onHeaderClick without a ripple.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LibraryTheme.colors.backgroundModal)
                            .padding(
                                top = 8.dp,
                                bottom = 16.dp
                            )
                            .noRippleClickable(onClick = onHeaderClick),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The 32 by 4 dp pill drawn in controlInactive serves as the drag handle
                        // at the top of the sheet.
                        Spacer(
                            modifier = Modifier
                                .width(32.dp)
                                .height(4.dp)
                                .background(LibraryTheme.colors.controlInactive, CircleShape),
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // When state is true the title uses textSecondary; otherwise it uses
                            // textHeadline. The icon tint below follows the same flag.
                            Text(
                                text = stringResource(R.string.curtain_sections),
                                color = if (state) LibraryTheme.colors.textSecondary else LibraryTheme.colors.textHeadline,
                                style = LibraryTheme.typography.h4Wide,
                            )

                            Box(contentAlignment = Alignment.TopStart) {
                                Image(
                                    painter = painterResource(R.drawable.curtain_icon_section),
                                    contentDescription = null,
                                    Modifier
                                        .size(32.dp)
                                        .align(Alignment.Center)
                                        .clipBackground(LibraryTheme.colors.controlTertiaryActive, CircleShape,)
                                        .padding(8.dp),
                                    colorFilter = ColorFilter.tint(
                                        if (state) LibraryTheme.colors.iconSecondary else LibraryTheme.colors.iconPrimary
                                    )
                                )

                                // The dot needs both the caller's isIndicatorVisible flag and a
                                // true result from isValidDate for the fixed date string. If
                                // either fails, nothing is drawn and the icon stands alone.
                                if (isIndicatorVisible && "15/07/2024".isValidDate(context)) {
                                    // The 8 dp dot is aligned to the top end of the 32 dp icon
                                    // box, so it sits over the icon's corner.
                                    Spacer(
                                        Modifier
                                            .width(8.dp)
                                            .height(8.dp)
                                            .align(Alignment.TopEnd)
                                            .background(LibraryTheme.colors.mtsRed, RoundedCornerShape(12.dp),)
                                    )
                                }
                            }
                        }
                    }
                }

                // This 12 dp gap separates the header from the first row of cards. Unlike the
                // header, it scrolls away with the list.
                item {
                    Spacer(Modifier.height(12.dp))
                }

                // Chunking by countInRow turns the flat list into rows. For example, five items
                // become rows of 2, 2 and 1, and the last row then gets one empty filler cell.
                items(listItems.chunked(countInRow)) { row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        row.forEach { data ->
                            val isPodcastsDateValid = remember {
                                data.type == CurtainContentType.PODCASTS && "15/07/2024".isValidDate(context)
                            }
                            // Each card and each filler gets weight 1, so every cell in a row
                            // takes an equal share of the width after the 12 dp spacing.
                            Box(modifier = Modifier.weight(1f)) {
                                // The title and description resource pair is recomputed only when
                                // data.type changes.
                                val (titleRes, descriptionRes) = remember(data.type) {
                                    data.type.toTitleAndDescriptionRes()
                                }
                                val blumb = data.type.toBlumb()

                                // Clicks run in a fixed order: the analytics event first, then
                                // navigation to the feed for that type, then onElementClick, so
                                // the caller is notified after navigation has been requested.
                                CurtainItem(
                                    modifier = Modifier
                                        .defaultMinSize(minWidth = 200.dp)
                                        .height(140.dp),
                                    title = stringResource(id = titleRes),
                                    description = stringResource(id = descriptionRes),
                                    blumb = painterResource(id = blumb),
                                    isBadgeNewVisible = isPodcastsDateValid,
                                    onClick = {
                                        curtainAnalyticsApi.onItemTapAnalytics(data.type)
                                        when(data.type) {
                                            // Each listed type is forwarded unchanged to
                                            // navigateToFeed. Any type not listed falls to the
                                            // empty else branch, which still sends analytics and
                                            // still calls onElementClick but navigates nowhere.
                                            CurtainContentType.BOOKS -> outputCurtainApi.navigateToFeed(CurtainContentType.BOOKS)
                                            CurtainContentType.AUDIO -> outputCurtainApi.navigateToFeed(CurtainContentType.AUDIO)
                                            CurtainContentType.PODCASTS -> outputCurtainApi.navigateToFeed(CurtainContentType.PODCASTS)
                                            CurtainContentType.FREE -> outputCurtainApi.navigateToFeed(CurtainContentType.FREE)
                                            CurtainContentType.ORIGINALS -> outputCurtainApi.navigateToFeed(CurtainContentType.ORIGINALS)
                                            CurtainContentType.EXCLUSIVE -> outputCurtainApi.navigateToFeed(CurtainContentType.EXCLUSIVE)
                                            CurtainContentType.PRESS -> outputCurtainApi.navigateToFeed(CurtainContentType.PRESS)
                                             CurtainContentType.COMICS -> outputCurtainApi.navigateToFeed(CurtainContentType.COMICS)
                                            else -> {}
                                        }
                                        onElementClick()
                                    }
                                )
                            }
                        }

                        // Empty cells keep the last row's items aligned with the full rows
                        repeat(countInRow - row.size) {
                            // Each filler Box takes a weight of 1, like a real card, so a one-item
                            // last row keeps that card at half width instead of stretching it
                            // across the row.
                            Box(modifier = Modifier.weight(1f))
                        }
                    }

                    // The 16 dp gap follows every row, including the last, and adds to the 40 dp
                    // bottom content padding.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}
