/*
 * Draws the access strip under a book cover and a standalone wish button, both built on one
 * private widget that picks its content from the wish state. BadgeAccessInformation lays out the
 * relations, an optional access badge and the wish control in a shadowed row. WishIconButton wraps
 * the same control in a tinted, placeholder-aware box with even padding. The wish widget shows a
 * spinner while a change is in progress, and otherwise a clickable plus or minus icon whose tap
 * hands the current state and callback to changeWishState.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.cover.BadgeAccess
import ru.telvolin.books.ui.compose.carousel.cover.Relations
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.entity.badges.AccessInformationUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.IconWidget
import ru.telvolin.books.ui.compose.utils.clickableClip
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * The default shape rounds only the two bottom corners, so the strip reads as a continuation of
 * whatever sits above it.
 */
@Composable
fun BadgeAccessInformation(
    modifier: Modifier = Modifier,
    access: AccessInformationUiEntity,
    isContentAvailable: Boolean,
    wishState: WishUiState,
    accessBackground: Color = LibraryTheme.colors.backgroundSecondary,
    shape: RoundedCornerShape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp),
    onWishClick: (Boolean) -> Unit,
) {
    // The shadow is applied before the background, and both use the same shape, so the elevation
    // outline follows the rounded bottom.
    Row(
        modifier = modifier
            .mtsShadow(elevation = 2.dp, shape = shape)
            .background(
                color = accessBackground,
                shape = shape,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Relations(
            relations = access.relations,
            modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 3.dp, bottom = 8.dp),
            isNeedBorder = true,
        )

        // The badge is drawn only when it exists and the content is available. Without it the row
        // has two children, and SpaceBetween pushes relations to the start and the wish icon to
        // the end. With it, weight(1f) lets the badge fill all space between them.
        if (access.badges != null && isContentAvailable) {
            BadgeAccess(
                badge = access.badges,
                modifier = Modifier.weight(1f),
            )
        }

        // This call keeps the default paddings (start 3 dp, end 6 dp, top and bottom 8 dp), which
        // sit the icon close to the badge and further from the row's end.
        WishIconWidget(
            wishState = wishState,
            onWishClick = onWishClick,
        )
    }
}

@Composable
fun WishIconButton(
    modifier: Modifier = Modifier,
    wishState: WishUiState,
    isPlaceholder: Boolean,
    shape: RoundedCornerShape = RoundedCornerShape(6.dp),
    onWishClick: (Boolean) -> Unit,
) {
    // The placeholder modifier comes after the clipped background, so with isPlaceholder true it
    // is layered over the tinted shape rather than beneath it.
    Box(
        modifier = modifier
            .clipBackground(
                color = LibraryTheme.colors.controlTertiaryActive,
                shape = shape,
            )
            .defaultPlaceHolder(isPlaceholder, shape),
        contentAlignment = Alignment.Center,
    ) {
        // All four paddings are set to 8 dp, overriding the uneven defaults, so the icon sits
        // centred in the box with equal margins.
        WishIconWidget(
            wishState = wishState,
            startPadding = 8.dp,
            endPadding = 8.dp,
            topPadding = 8.dp,
            bottomPadding = 8.dp,
            onWishClick = onWishClick,
        )
    }
}

@Composable
private fun WishIconWidget(
    wishState: WishUiState,
    startPadding: Dp = 3.dp,
    endPadding: Dp = 6.dp,
    topPadding: Dp = 8.dp,
    bottomPadding: Dp = 8.dp,
    onWishClick: (Boolean) -> Unit,
) {
    // Keyed on wishState and onWishClick so the click lambda is rebuilt when either changes; a
    // lambda kept from an earlier state would hand changeWishState a stale state.
    val rememberOnClick = remember(wishState, onWishClick) {
        { wishState.changeWishState(onWishClick) }
    }

    // A single click modifier is shared by both icon branches. The spinner branch does not use it,
    // so taps while IN_PROGRESS do nothing.
    val wishModifier = Modifier.clickableClip(
        shape = RoundedCornerShape(6.dp),
        onClick = rememberOnClick,
    )

    // Any wish state other than the three named ones falls to the empty else branch and leaves the
    // slot blank.
    when (wishState) {
        // The spinner takes the same paddings as the icons plus a fixed 18 dp size, so its
        // footprint follows the caller's padding choice.
        WishUiState.IN_PROGRESS -> CircularProgressIndicator(
            modifier = Modifier
                .padding(
                    start = startPadding,
                    end = endPadding,
                    top = topPadding,
                    bottom = bottomPadding,
                )
                .size(18.dp),
            color = LibraryTheme.colors.iconPrimary,
            strokeWidth = 1.5.dp,
        )
        // NONE offers adding, with a plus icon. ADDED offers removal, with a minus icon, and each
        // has a matching content description for accessibility.
        WishUiState.NONE -> IconWidget(
            resId = R.drawable.ui_ic_wish_button_plus,
            modifier = wishModifier,
            startPadding = startPadding,
            endPadding = endPadding,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            contentDescription = "Добавить в отложенное",
        )
        WishUiState.ADDED -> IconWidget(
            resId = R.drawable.ui_ic_wish_minus,
            modifier = wishModifier,
            startPadding = startPadding,
            endPadding = endPadding,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            contentDescription = "Убрать из отложенного",
        )
        else -> {}
    }
}
