/*
 * Renders the reader's text settings panel: one selectable row per EpubTextAlignmentType value, a
 * hyphenation switch and, on tablets only, a two-column switch. The widget holds no state of its
 * own. Current values come in as parameters, and every change goes out through the matching setter
 * callback. The caller must therefore feed the new value back in before the checkmark or a switch
 * visibly moves. The private toText extension supplies each alignment row's label.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.R
import ru.telvolin.books.settings.EpubTextAlignmentType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.settings.SettingContainerWidget
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun AlignmentWidget(
    modifier: Modifier = Modifier,
    currentAlignment: EpubTextAlignmentType,
    setAlignment: (newAlignment: EpubTextAlignmentType) -> Unit,
    twoColumnInTablet: Boolean,
    setTwoColumnInTablet: (Boolean) -> Unit,
    hyphensTextEnabled: Boolean,
    setHyphensTextEnabled: (Boolean) -> Unit,
) {
    // Read on each composition. It decides whether the two-column row exists at all, so on phones
    // twoColumnInTablet and setTwoColumnInTablet have no effect.
    val tablet = isTablet()
    // Remembered without keys, so the list is built once and reused on recomposition. Rows appear
    // in the enum's declaration order.
    val items = remember {
        EpubTextAlignmentType.values().toList()
    }
    SettingContainerWidget(
        modifier = modifier,
        title = stringResource(R.string.epub_reader_alignment_title),
    ) {
        items.forEach {
            // Each loop pass has its own remember slot, so every row keeps one click lambda across
            // recompositions, bound to that row's own alignment value.
            val onClick = remember { { setAlignment(it) } }
            // Clicking is disabled on the row that is already selected, so setAlignment only ever
            // receives a different value. For example, with LEFT current, tapping LEFT does
            // nothing and tapping BY_WIDTH calls setAlignment(BY_WIDTH).
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clickable(enabled = currentAlignment != it, onClick = onClick)
                    .padding(
                        horizontal = 20.dp,
                        vertical = 10.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = it.toText(),
                     color = LibraryTheme.colors.textPrimary,
                     style = LibraryTheme.typography.p3RegularComp)
                // Enum values are distinct, so at most one row shows the checkmark: the one equal
                // to currentAlignment.
                if (currentAlignment == it) {
                    Image(painterResource(id = R.drawable.epub_reader_ic_type_selected),
                          contentDescription = null,
                          colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary))
                }
            }
        }
        // Hyphens Text
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = stringResource(R.string.epub_reader_hyphens_text_title),
                 color = LibraryTheme.colors.textPrimary,
                 style = LibraryTheme.typography.p3RegularComp)
            Spacer(modifier = Modifier.width(14.dp))
            // The toggled value goes straight to setHyphensTextEnabled. The displayed state
            // follows only the hyphensTextEnabled parameter.
            Switch(checked = hyphensTextEnabled,
                   onCheckedChange = setHyphensTextEnabled,
                   colors = SwitchDefaults.colors(
                       checkedThumbColor = LibraryTheme.colors.greyscale0,
                       checkedTrackColor = LibraryTheme.colors.accentPositive,
                       checkedTrackAlpha = 1f,
                       uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                       uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                   ))
        }
        // The tablet flag computed at the top gates this whole row, including its switch.
        if (tablet) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 12.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1F) gives the title and description all the width left after the spacer
                // and the switch. Together with maxLines = 1 and Ellipsis, long strings are cut
                // short rather than pushing the switch off the row.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1F),
                ) {
                    Text(
                        text = stringResource(R.string.epub_reader_two_columns_title),
                            color = LibraryTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LibraryTheme.typography.p3RegularComp,
                    )
                    Text(
                        text = stringResource(R.string.epub_reader_two_columns_description),
                            color = LibraryTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LibraryTheme.typography.p4RegularComp,
                        )
                    }
                Spacer(modifier = Modifier.width(14.dp))
                // Uses the same colours as the hyphenation switch, so both toggles look alike. The
                // new checked value is passed unchanged to setTwoColumnInTablet.
                Switch(
                    checked = twoColumnInTablet,
                    onCheckedChange = setTwoColumnInTablet,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = LibraryTheme.colors.greyscale0,
                        checkedTrackColor = LibraryTheme.colors.accentPositive,
                        checkedTrackAlpha = 1f,
                        uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                        uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                    ),
                )
            }
        }
    }
}

/**
 * Maps each alignment value to its label resource. The when is used as an argument value, so it
 * must cover every enum constant: adding a constant to EpubTextAlignmentType will not compile
 * until it gets a branch here.
 */
@Composable
private fun EpubTextAlignmentType.toText(): String = stringResource(id = when (this) {
    EpubTextAlignmentType.LEFT -> R.string.epub_reader_alignment_left
    EpubTextAlignmentType.BY_WIDTH -> R.string.epub_reader_alignment_full_width
})
