/*
 * Shows the tablet wish icon, tinted with the primary icon colour and with no content description.
 * It uses the plus drawable when the card's wish state is NONE and the minus drawable for any
 * other state.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun PodcastsBaseCardTabletWishIcon(cardUiState: () -> PodcastsCardUiState) {
    // Throws ClassCastException unless the state is PodcastsCardUiState.Data. NONE here matches
    // the case where the wish click handler sends true.
    val isWishContainInfo = (cardUiState() as PodcastsCardUiState.Data).content.wishState == WishUiState.NONE
    val icon = if (isWishContainInfo) {
        R.drawable.ui_ic_wish_button_plus
    } else {
        R.drawable.ui_ic_wish_minus
    }

    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        tint = LibraryTheme.colors.iconPrimary
    )
}
