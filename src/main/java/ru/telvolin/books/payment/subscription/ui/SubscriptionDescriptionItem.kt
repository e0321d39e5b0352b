/*
 * Shows the subscription description as centered, secondary-colored text at a fixed width in a
 * lazy-list entry, followed by a 20 dp gap.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.isNotEmpty

/**
 * The text is held as UiText and is only turned into a string by asString() inside invoke, at
 * composition time.
 */
internal class SubscriptionDescriptionItem(
    private val subscriptionDescription: UiText,
    private val width: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // An empty description emits neither the text nor the gap, so the entry collapses to zero
        // height.
        if (subscriptionDescription.isNotEmpty()) {
            Text(
                modifier = Modifier.width(width),
                text = subscriptionDescription.asString(),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.c1RegularComp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
