/*
 * Holds a shared composable lambda that draws the share icon in the theme's primary icon tint,
 * with no content description.
 */
package ru.telvolin.books.content.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Suppress("ktlint", "detekt")
internal val shareIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_share), null, tint = LibraryTheme.colors.iconPrimary)
}
