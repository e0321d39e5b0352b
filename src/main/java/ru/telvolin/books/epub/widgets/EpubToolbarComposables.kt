/*
 * Defines three composable lambdas with fixed inputs and no-op handlers: a tinted back icon, and
 * two EpubToolbar variants that differ in chip visibility and action list. Each toolbar builds its
 * action list inside remember without keys, so the list is created once when the lambda enters
 * composition.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.reader.ui.widgets.ToolbarAction
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

// Back arrow icon tinted with the primary icon colour
internal val lambda_1: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.arrow_back),
        contentDescription = null,
        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
    )
}

// Toolbar with the fragment chip and no actions
internal val lambda_2: @Composable () -> Unit = {
    val actions = remember { emptyList<ToolbarAction>() }
    EpubToolbar(
        fragmentChipVisible = true,
        actions = actions,
        onBackPress = {},
    )
}

// Toolbar with audio, search and content menu actions
internal val lambda_3: @Composable () -> Unit = {
    val icons = LibraryTheme.images
    val actions = remember {
        // The search icon is read from the theme before remember runs, but the keyless remember
        // keeps the first list, so a later theme change does not swap that icon.
        listOf(
            ToolbarAction(drawableRes = R.drawable.ui_cover_relation_audio, onClick = {}),
            ToolbarAction(drawableRes = icons.searchIcon, onClick = {}),
            ToolbarAction(drawableRes = R.drawable.ic_content_menu, onClick = {}),
        )
    }
    EpubToolbar(
        fragmentChipVisible = false,
        actions = actions,
        onBackPress = {},
    )
}
