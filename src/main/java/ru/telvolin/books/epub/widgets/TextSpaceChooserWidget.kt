/*
 * Draws two side-by-side pickers: one sets line spacing and one sets horizontal margins, and each
 * offers three icons. The public composable turns the current enum values into indices from 0 to
 * 2. It also builds item lists whose clicks call the caller's setters. The private composable
 * draws each list as a row of icons and highlights the selected one, with a title below. The
 * selection is held by the caller, so the highlight moves only when the caller passes a new type
 * back in.
 */
package ru.telvolin.books.epub.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.R
import ru.telvolin.books.settings.EpubHorizontalMarginsType
import ru.telvolin.books.settings.EpubLineSpacingType
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun TextSpaceChooserWidget(
    modifier: Modifier = Modifier,
    lineSpacingType: EpubLineSpacingType,
    setLineSpacingType: (EpubLineSpacingType) -> Unit,
    horizontalMarginType: EpubHorizontalMarginsType,
    setHorizontalMarginType: (EpubHorizontalMarginsType) -> Unit
) {
    // These lists are built once and kept across recompositions. Their order must match the
    // indices below (SMALL, MEDIUM, LARGE), because the position in the list is what gets compared
    // with selectedIndex.
    val intervals = remember {
        listOf(
            SpacerItem(R.drawable.epub_reader_ic_line_spacing_small) { setLineSpacingType(EpubLineSpacingType.SMALL) },
            SpacerItem(R.drawable.epub_reader_ic_line_spacing_medium) { setLineSpacingType(EpubLineSpacingType.MEDIUM) },
            SpacerItem(R.drawable.epub_reader_ic_line_spacing_large) { setLineSpacingType(EpubLineSpacingType.LARGE) })
    }
    val fields = remember {
        listOf(
            SpacerItem(R.drawable.epub_reader_ic_margins_small) { setHorizontalMarginType(EpubHorizontalMarginsType.SMALL) },
            SpacerItem(R.drawable.epub_reader_ic_margins_medium) { setHorizontalMarginType(EpubHorizontalMarginsType.MEDIUM) },
            SpacerItem(R.drawable.epub_reader_ic_margins_large) { setHorizontalMarginType(EpubHorizontalMarginsType.LARGE) })
    }
    // The index is recomputed only when lineSpacingType changes. For example, MEDIUM gives 1,
    // which highlights the second icon of intervals. The when has no else branch, so adding a new
    // enum constant will not compile until it is mapped here.
    val lineSpacingIndex = remember(lineSpacingType) {
        when (lineSpacingType) {
            EpubLineSpacingType.SMALL -> 0
            EpubLineSpacingType.MEDIUM -> 1
            EpubLineSpacingType.LARGE -> 2
        }
    }
    val horizontalMarginIndex = remember(horizontalMarginType) {
        when (horizontalMarginType) {
            EpubHorizontalMarginsType.SMALL -> 0
            EpubHorizontalMarginsType.MEDIUM -> 1
            EpubHorizontalMarginsType.LARGE -> 2
        }
    }
    // Both pickers take weight 1f, so each gets half of the width left after the 32dp gap.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.Top
    ) {
        SpaceChooserWidget(
            modifier = Modifier.weight(1f),
            titleRes = R.string.epub_reader_interval_title,
            selectedIndex = lineSpacingIndex,
            items = intervals)
        SpaceChooserWidget(
            modifier = Modifier.weight(1f),
            titleRes = R.string.epub_reader_fields_title,
            selectedIndex = horizontalMarginIndex,
            items = fields)
    }
}

/**
 * Shows one titled row of icons and marks the entry at selectedIndex. An index outside the list
 * highlights nothing and leaves every icon clickable.
 */
@Composable
private fun SpaceChooserWidget(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    selectedIndex: Int,
    items: List<SpacerItem>
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            // The row lays out one icon per entry, spaced evenly. The selected icon is tinted
            // iconPrimary and the rest iconTertiary.
            items.forEachIndexed { index, item ->
                val iconColor =
                    if (selectedIndex == index)
                        LibraryTheme.colors.iconPrimary
                    else
                        LibraryTheme.colors.iconTertiary
                // Clicking is disabled on the selected icon, so picking the current value again
                // never calls the setter.
                Image(
                    modifier = Modifier
                        .size(44.dp)
                        .clickable(enabled = selectedIndex != index, onClick = item.onClick),
                    painter = painterResource(id = item.res),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = iconColor)
                )
            }
        }
        // This align overrides the Column's Start alignment, which centers the title under the
        // icons.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = titleRes),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4RegularComp
        )
    }
}
