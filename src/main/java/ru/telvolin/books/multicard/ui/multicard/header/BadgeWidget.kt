/*
 * Lays out a card's access badges as a wrapping, centred row of BadgeAccess chips, or a single
 * unavailable chip when the content cannot be opened. The caller's isAccessBadgeExist flag adds
 * top padding and a minimum height, so the row keeps its space while its content size animates. A
 * fixed spacer always follows the row.
 */
package ru.telvolin.books.multicard.ui.multicard.header

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.cover.BadgeAccess
import ru.telvolin.books.ui.compose.entity.badges.AccessBadgeUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeIconUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeTypeUiEntity
import ru.telvolin.books.ui.compose.entity.skins.SkinUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * Declared on ColumnScope because align(Alignment.CenterHorizontally) needs a Column parent;
 * FlowRow requires the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ColumnScope.BadgeWidget(
    modifier: Modifier,
    isAccessBadgeExist: Boolean,
    isContentAvailable: Boolean,
    catalogBadges: List<AccessBadgeUiEntity>?,
) {
    // Reserve room for one badge line when a badge is expected
    val minHeight = with(LocalDensity.current) {
        if (isAccessBadgeExist) {
            // The minimum height is 14 dp plus the p4MediumComp font size converted to dp. For
            // example, a 12 sp font at font scale 1 gives 26 dp.
            14.dp + LibraryTheme.typography.p4MediumComp.fontSize.toDp()
        } else {
            0.dp
        }
    }
    FlowRow(
        modifier = modifier
            .align(Alignment.CenterHorizontally)
            .animateContentSize()
            .padding(horizontal = 20.dp)
            .thenIf(isAccessBadgeExist) {
                // The top gap is added only when a badge is expected, so an empty row leaves no
                // gap.
                Modifier.padding(top = 10.dp)
            }
            .defaultMinSize(minHeight = minHeight),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(
            space = 4.dp,
            alignment = Alignment.CenterVertically,
        ),
    ) {
        // Unavailable content overrides the catalog badges: only the built-in UNAVAILABLE chip is
        // drawn, with identical light and dark colours.
        if (!isContentAvailable) {
            BadgeAccess(
                badge = AccessBadgeUiEntity(
                    type = BadgeTypeUiEntity.UNAVAILABLE,
                    icon = BadgeIconUiEntity.EMPTY,
                    text = stringResource(R.string.unavailable_badge_title),
                    skins = SkinsUI(
                        light = SkinUI(
                            secondColor = LibraryTheme.colors.iconTertiary,
                            firstColor = LibraryTheme.colors.greyscale0,
                        ),
                        dark = SkinUI(
                            secondColor = LibraryTheme.colors.iconTertiary,
                            firstColor = LibraryTheme.colors.greyscale0,
                        )
                    )
                ),
                textStyle = LibraryTheme.typography.p4MediumComp
            )
        } else {
            // A null list draws nothing, but the row still keeps its minimum height if a badge was
            // expected.
            catalogBadges?.forEach { accessBadge ->
                BadgeAccess(
                    badge = accessBadge,
                    textStyle = LibraryTheme.typography.p4MediumComp
                )
            }
        }
    }

    // An empty Spacer padded 8 dp on each side takes about 16 dp below the row, even when no badge
    // is shown.
    Spacer(modifier = Modifier.padding(8.dp))
}
