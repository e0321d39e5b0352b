/*
 * Renders the share drawable for the tablet card with the theme's primary icon tint. Its content
 * description is null, so screen readers treat it as decoration.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.content.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun PodcastsBaseCardTabletScreenIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = null,
        tint = LibraryTheme.colors.iconPrimary,
    )
}
