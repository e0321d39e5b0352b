/*
 * Holds one reusable composable lambda that draws an icon from a drawable resource, tinted with
 * the theme's iconPrimary color; the null content description marks it as decorative for
 * accessibility services.
 */
package ru.telvolin.books.author.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Suppress("ClassName")
internal object ComposableSingletonsAuthorCardScreenKt {

    // Share icon shown in the author card toolbar
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ui_ic_share),
            contentDescription = null,
            tint = LibraryTheme.colors.iconPrimary,
        )
    }

}
