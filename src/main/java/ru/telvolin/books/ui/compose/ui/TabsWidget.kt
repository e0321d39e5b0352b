/*
 * Draws a horizontally scrolling row of tabs from a list of TabData, plus one tab look to use
 * inside it. TabsWidget goes through the list in order, puts each entry in a Box that gets that
 * tab's onClick through clickableClip, and passes the TabData to the caller's content lambda.
 * Scrolling and clicks are handled by the row, while content decides how a tab looks. TabQuoteItem
 * is one such content that reads isSelected, text and counter.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clickableClip
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * The scroll state defaults to a remembered one, and passing in a ScrollState held by the caller
 * lets it read or move the scroll position.
 */
@Composable
fun TabsWidget(
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    list: List<TabData>,
    content: @Composable (TabData) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(state)
    ) {
        // Tabs are emitted in list order without keys, so each tab's slot follows its position in
        // the list.
        list
            .forEach { tab ->
                Box(
                    modifier = Modifier
                        .clickableClip(onClick = tab.onClick)
                ) {
                    content(tab)
                }
            }
    }
}

@Composable
fun TabQuoteItem(
    modifier: Modifier = Modifier,
    data: TabData
) {

    val activeBackground = LibraryTheme.colors.controlSecondaryActive

    Row(
        modifier = modifier
            .thenIf(data.isSelected) {
                Modifier.background(activeBackground)
            }
            .height(32.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = data.text.asString(),
            color = if (data.isSelected) LibraryTheme.colors.textInverted
            else LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p4MediumComp,
        )

        // The badge is shown only for a positive counter, so zero or negative counts leave just
        // the label.
        if (data.counter > 0) {
            // 18 is the minimum for both width and height, so a one-digit badge is at least an
            // 18dp square with 10dp corners, and longer text makes it wider.
            val width = 18
            Spacer(modifier = Modifier.width(4.dp))
            Box(
                modifier = Modifier
                    .widthIn(min = width.dp)
                    .heightIn(min = width.dp)
                    .background(color = LibraryTheme.colors.backgroundSecondary, shape = RoundedCornerShape(10.dp))
            ) {
                // The badge text is remembered per counter value and capped, so 7 shows "7" and
                // 150 shows "99+".
                Text(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 1.dp)
                        .align(Alignment.Center),
                    text = remember(data.counter) { if (data.counter > 99) "99+" else data.counter.toString() },
                    color = if (data.isSelected) LibraryTheme.colors.greyscale800 else {
                        // Unselected badge text follows the theme, with textPrimary in dark mode
                        // and greyscale800 otherwise, while a selected tab uses greyscale800 in
                        // both themes.
                        if (LibraryTheme.colors.isDark) LibraryTheme.colors.textPrimary else LibraryTheme.colors.greyscale800
                    },
                    style = LibraryTheme.typography.c1MediumComp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
