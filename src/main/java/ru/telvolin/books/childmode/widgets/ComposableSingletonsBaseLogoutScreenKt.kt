/*
 * Holds two stored composable lambdas: one draws the exit drawable as an icon with no content
 * description, tinted with the theme's primary icon color; the other shows BaseLogoutScreen with
 * two empty callbacks.
 */
package ru.telvolin.books.childmode.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Suppress("ktlint")
internal val lambda1: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.child_ic_exit),
        contentDescription = null,
        tint = LibraryTheme.colors.iconPrimary)
}

@Suppress("ktlint")
internal val lambda2: @Composable () -> Unit = { BaseLogoutScreen({}, {}) }
