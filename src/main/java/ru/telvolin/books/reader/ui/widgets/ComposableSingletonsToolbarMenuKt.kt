/*
 * Holds shared composable lambdas for the reader toolbar: a tinted back-arrow icon and two
 * ToolbarMenu setups. Both setups pass a no-op back handler and a remembered action list. One
 * shows the fragment chip with no actions, and the other hides it and lists three icon actions.
 */
package ru.telvolin.books.reader.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Shared composable lambdas of the toolbar: the back arrow icon and two toolbar menu previews.
 */
@Suppress("ktlint:standard:function-naming", "LambdaParameterInTrailingLambdaPosition")
internal object ComposableSingletonsToolbarMenuKt {

    /**
     * A null content description marks the arrow as decorative, and its tint follows the theme's
     * primary icon color.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.arrow_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
        )
    }
    /**
     * Remembering the empty action list keeps the same list instance across recompositions.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val onClick: () -> Unit = {}
        val menu = remember { listOf<ToolbarAction>() }

        val iconVisible = true
        ToolbarMenu(
            fragmentChipVisible = iconVisible,
            actions = menu,
            onBackPress = onClick,
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        val onClick: () -> Unit = {}
        val images = LibraryTheme.images
        val menu = remember {
            // Mixes fixed drawable resources with one drawable taken from the theme images, and
            // every click handler does nothing.
            listOf(
                ToolbarAction(R.drawable.ui_cover_relation_audio, {}),
                ToolbarAction(images.searchIcon, {}),
                ToolbarAction(R.drawable.ic_content_menu, {}),
            )
        }

        val iconVisible = false
        ToolbarMenu(
            fragmentChipVisible = iconVisible,
            actions = menu,
            onBackPress = onClick,
        )
    }
}
