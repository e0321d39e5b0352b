/*
 * Three composable lambdas stored as fields of one object, so each is built once and reused
 * wherever the feed screen needs it. The first draws an exit icon. The other two run as lazy list
 * item content: a caption above the chosen genre, and a not-found message.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.common.IconInfoScreen
import ru.telvolin.books.ui.compose.theme.LibraryTheme

internal object ComposableSingletonsChildFeedScreen {
    /**
     * With a null content description the icon gets no spoken label, and its tint follows the
     * theme's primary icon colour.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.child_ic_exit),
            contentDescription = null,
            tint = LibraryTheme.colors.iconPrimary,
        )
    }

    /**
     * The 12 dp spacer adds a gap after the caption, inside the same list item.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.child_choosen_genre),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4MediumComp,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * Pads 20 dp on every side, fills the available space and passes the not-found title and the
     * search message to IconInfoScreen.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        IconInfoScreen(
            Modifier
                .padding(20.dp)
                .fillMaxSize(),
            stringResource(R.string.child_mode_not_found_title),
            stringResource(R.string.not_found_search_message),
        )
    }
}
