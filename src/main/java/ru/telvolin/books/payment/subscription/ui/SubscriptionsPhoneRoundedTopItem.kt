/*
 * Builds the rounded top cap for the phone subscriptions list. It is a full-width box filled with
 * the primary color. The secondary color and a shape rounding only the top corners by 32 dp are
 * then passed to clipBackground. A 24 dp spacer sets the box's height.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

internal object SubscriptionsPhoneRoundedTopItem {

    // List item with rounded top corners drawn over the primary background.
    val content: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(LibraryTheme.colors.backgroundPrimary)
                .fillMaxWidth()
                .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
        ) {
            // The spacer is the box's only child, so it alone gives the item its 24 dp height;
            // without it the box would have nothing to size it vertically.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
