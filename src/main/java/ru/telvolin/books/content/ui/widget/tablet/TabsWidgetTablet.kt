/*
 * Draws a fixed-width tab strip for tablet layouts, one tab per string in data, in list order. The
 * caller owns selection: selectedTab styles the tabs and places the row's rounded indicator, while
 * a click only reports its index through onSelectCard. The highlight moves only when the caller
 * passes the new index back in.
 */
package ru.telvolin.books.content.ui.widget.tablet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Holds no state of its own. selectedTab must be a valid index into data, because the indicator
 * reads tabPositions[selectedTab], so an empty list or an out-of-range index would throw there.
 */
@Composable
fun TabsWidgetTablet(
    width: Dp,
    selectedTab: Int,
    data: List<String>,
    onSelectCard: (Int) -> Unit
) {
    // The empty divider drops the row's default bottom line, leaving only the per-tab underlines.
    // The local MaterialTheme swaps in the button text style, which Material Tab applies to its
    // label.
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = Modifier
            .width(width)
            .padding(top = 8.dp),
        backgroundColor = LibraryTheme.colors.backgroundPrimary,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedTab])
                    .padding(horizontal = 4.dp)
                    .clip(CircleShape),
                color = LibraryTheme.colors.backgroundInverted
            )
        },
        divider = {},
        tabs = {
            MaterialTheme(
                typography = Typography(
                    button = LibraryTheme.typography.p4MediumComp.copy(color = LibraryTheme.colors.textPrimary)
                )
            ) {
                // Tabs are matched to selection by position, not by label, so two equal strings
                // still give two separate tabs.
                data.forEachIndexed { index, tab ->
                    Box {
                        // The label color is set on Text and repeated as the content colors. For
                        // example, with selectedTab 1 and three labels, only the second tab uses
                        // textHeadline and the others use textTertiary.
                        Tab(
                            selected = selectedTab == index,
                            onClick = { onSelectCard(index) },
                            text = {
                                Text(
                                    text = tab,
                                    color = if (selectedTab == index) LibraryTheme.colors.textHeadline
                                    else LibraryTheme.colors.textTertiary,
                                    maxLines = 1
                                )
                            },
                            selectedContentColor = LibraryTheme.colors.textHeadline,
                            unselectedContentColor = LibraryTheme.colors.textTertiary
                        )

                        // Underline drawn beneath every tab; the selected one is covered by the row's indicator
                        TabRowDefaults.Indicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = 4.dp)
                                .clip(CircleShape),
                            color = LibraryTheme.colors.iconTertiary
                        )
                    }
                }
            }
        }
    )
}
