/*
 * Holds composable lambdas stored as values in a singleton object, so each is built once. Two of
 * them preview the tablet window with a fake painter, Lorem Ipsum text and a placeholder phone
 * number. The third draws a lock icon for a slot that passes in a string.
 */
package ru.telvolin.books.profile.screens.userinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

/**
 * Composable lambdas for the user info previews and the lock icon.
 */
internal object ComposableSingletonsUserInfoKt {

    // Tablet window preview with a fake avatar and placeholder data
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: @Composable () -> Unit = {
        UserInfoTabletWindow(
            { fakeLoadingPainter },
            {},
            LoremIpsum(2).values.first(),
            {},
            "+7 XXX XXX XX XX",
            false,
            {},
            {},
        )
    }

    /**
     * Identical to the preview above except that the sixth argument is true, so both boolean
     * states of the tablet window can be previewed.
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-2`: @Composable () -> Unit = {
        UserInfoTabletWindow(
            { fakeLoadingPainter },
            {},
            LoremIpsum(2).values.first(),
            {},
            "+7 XXX XXX XX XX",
            true,
            {},
            {},
        )
    }

    /**
     * Accepts a string only to match the slot type and never reads it. Draws a 14 by 14 dp lock
     * icon with 4 dp start padding and a null content description.
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-3`: @Composable (String) -> Unit = { _ ->
        Icon(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(width = 14.dp, height = 14.dp),
            painter = painterResource(id = R.drawable.profile_ic_lock),
            tint = LibraryTheme.colors.iconSecondary,
            contentDescription = null,
        )
    }
}
