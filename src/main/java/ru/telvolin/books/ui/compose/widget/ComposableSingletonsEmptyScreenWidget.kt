/*
 * Keeps composable lambdas for the empty-screen widget. One ignores its Modifier and draws
 * nothing. The other shows EmptyScreenWidget with a drawable, 20 words of placeholder text and a
 * resource button label whose click does nothing.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.R as UiR

/**
 * As object properties, each lambda is built once and the same instance is reused on every
 * reference.
 */
internal object ComposableSingletonsEmptyScreenWidget {

    // Empty slot content used as a default
    val lambda1: @Composable (Modifier) -> Unit = { _ -> }

    // Sample content with placeholder title text
    val lambda2: @Composable () -> Unit = {
        EmptyScreenWidget(
            image = painterResource(R.drawable.favorite_ic_wish_screen),
            text = LoremIpsum(20).values.first(),
            btnText = stringResource(UiR.string.enter_btn_text),
            onClick = { },
        )
    }
}
