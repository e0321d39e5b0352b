/*
 * Lays out search badges as wrapping rows of chips, one chip per list item in list order, with 12
 * dp between chips in a row and 8 dp between rows. Both functions share this layout and one
 * rounded shape. The plain variant draws every chip in the same colors, while the selectable
 * variant picks text and background colors from each item's selected flag. In both, isPlaceholder
 * goes to the chip and its negation goes to clickableClip along with the item's onClick.
 */
package ru.telvolin.books.search.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.telvolin.books.search.entity.BadgeItem
import ru.telvolin.books.search.entity.SelectableBadgeItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.utils.clickableClip

/**
 * One 8 dp rounded shape, passed to both clickableClip and ChipWidget so the click modifier and
 * the chip receive the same outline.
 */
private val shape = RoundedCornerShape(8.dp)
@Composable
fun ChipFlowCategoryWidget(
    modifier: Modifier = Modifier,
    badges: List<BadgeItem>,
    isPlaceholder: Boolean = false
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty list yields an empty FlowRow. While isPlaceholder is true, clickableClip
        // receives false for every chip.
        badges.forEach { badgeItem ->
            ChipWidget(
                modifier = Modifier
                    .clickableClip(!isPlaceholder, shape = shape, onClick = badgeItem.onClick)
                    .testTag("BadgeSearch"),
                text = badgeItem.name,
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4MediumComp,
                background = LibraryTheme.colors.controlTertiaryActive,
                isPlaceHolder = isPlaceholder,
                paddingHorizontal = 8.dp,
                shape = shape
            )
        }
    }
}

@Composable
fun SelectableChipFlowCategoryWidget(
    modifier: Modifier = Modifier,
    badges: List<SelectableBadgeItem>,
    isPlaceholder: Boolean = false
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A selected item gets textInverted on controlSecondaryActive. An unselected one gets
        // textPrimary on controlTertiaryActive, the same colors as the plain variant.
        badges.forEach { badgeItem ->
            ChipWidget(
                modifier = Modifier
                    .clickableClip(!isPlaceholder, shape, onClick = badgeItem.onClick)
                    .testTag("BadgeSearchSelectable"),
                text = badgeItem.name,
                color = if (badgeItem.selected) LibraryTheme.colors.textInverted else LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4MediumComp,
                background = if (badgeItem.selected) LibraryTheme.colors.controlSecondaryActive else LibraryTheme.colors.controlTertiaryActive,
                isPlaceHolder = isPlaceholder,
                paddingHorizontal = 8.dp,
                shape = shape
            )
        }
    }
}
