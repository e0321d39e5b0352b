/*
 * Draws a horizontal strip of text tabs from a list of labels, marks the tab at selectedTab, and
 * reports taps through onSelectCard. The widget holds no selection state. The highlight moves only
 * when the caller passes a new selectedTab, usually in response to the callback. Each tab draws a
 * light track along its bottom edge. The row's own rounded indicator marks the selected tab in a
 * stronger color.
 */
package ru.telvolin.books.content.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * selectedTab must be a valid index into data. The indicator reads tabPositions[selectedTab], so
 * an empty list or an out-of-range index throws. tabsModifier is applied to each tab's wrapping
 * Box, not to the whole row.
 */
@Composable
fun TabsWidget(
    modifier: Modifier = Modifier,
    tabsModifier: Modifier = Modifier
        .background(LibraryTheme.colors.backgroundPrimary),
    selectedTab: Int,
    data: List<String>,
    onSelectCard: (Int) -> Unit,
) {
    Box(modifier = modifier) {
        // The default divider is replaced with an empty block, so the per-tab tracks and the
        // indicator are the only lines under the row.
        TabRow(
            selectedTabIndex = selectedTab,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 8.dp),
            backgroundColor = LibraryTheme.colors.backgroundPrimary,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[selectedTab])
                        .padding(horizontal = 4.dp)
                        .clip(CircleShape),
                    color = LibraryTheme.colors.backgroundInverted,
                )
            },
            divider = {},
            tabs = {
                MaterialTheme(
                    typography = Typography(
                        button = LibraryTheme.typography.p4MediumComp.copy(
                            color = LibraryTheme.colors.textPrimary,
                        ),
                    ),
                ) {
                    // The list position is the tab's identity: tapping the third label sends 2 to
                    // onSelectCard. Duplicate labels stay distinct because they have different
                    // indices.
                    data.forEachIndexed { index, text ->
                        Box(modifier = tabsModifier) {
                            Tab(
                                selected = selectedTab == index,
                                onClick = { onSelectCard(index) },
                                text = {
                                    Text(
                                        text = text,
                                        color = if (selectedTab == index) {
                                            // Sets the label color explicitly with the same choice
                                            // as selectedContentColor and unselectedContentColor,
                                            // so the label does not rely on the tab's content
                                            // color.
                                            LibraryTheme.colors.textHeadline
                                        } else {
                                            LibraryTheme.colors.textTertiary
                                        },
                                        maxLines = 1,
                                    )
                                },
                                selectedContentColor = LibraryTheme.colors.textHeadline,
                                unselectedContentColor = LibraryTheme.colors.textTertiary,
                            )
                            // Uses the same horizontal padding and circular clip as the selected
                            // indicator, so the two lines match in shape.
                            TabRowDefaults.Indicator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                                    .padding(horizontal = 4.dp)
                                    .clip(CircleShape),
                                color = LibraryTheme.colors.iconTertiary,
                            )
                        }
                    }
                }
            },
        )
    }
}
