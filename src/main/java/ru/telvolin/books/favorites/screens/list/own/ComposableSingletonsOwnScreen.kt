package ru.telvolin.books.favorites.screens.list.own

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

// Info icon tinted with the theme's primary icon color.
internal val infoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.favorite_ic_info),
        contentDescription = null,
        tint = LibraryTheme.colors.iconPrimary
    )
}

// Download icon; the tint depends on whether the dark palette is active.
internal val downloadIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.favorite_ic_download),
        contentDescription = null,
        tint = if (LibraryTheme.colors.isDark) LibraryTheme.colors.greyscale900 else LibraryTheme.colors.greyscale0
    )
}
