/*
 * Keeps composable lambdas as fields of one object: a back-arrow image tinted with the theme's
 * greyscale0 colour, and two PlayerToolbar setups whose back press and action clicks do nothing.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

internal object ComposableSingletonsPlayerToolbar {
    internal var lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LibraryTheme.colors.greyscale0)
        )
    }

    internal var lambda2: @Composable () -> Unit =
        {
            val actions = remember { emptyList<ToolbarAction>() }
            PlayerToolbar(fragmentChipVisible = true, actions = actions, onBackPress = {})
        }
    internal var lambda3: @Composable () -> Unit =
        {
            val images = LibraryTheme.images
            val actions = remember {
                // remember has no keys, so this list is built only once; a later change to the
                // theme images does not rebuild it.
                listOf(
                    ToolbarAction(R.drawable.ui_cover_relation_audio, onClick = { }),
                    ToolbarAction(images.searchIcon, onClick = { }),
                    ToolbarAction(R.drawable.ic_content_menu, onClick = { }),
                )
            }
            PlayerToolbar(fragmentChipVisible = false, actions = actions, onBackPress = {})
        }
}
