/*
 * Builds the rounded top cap for the tablet subscriptions list, using the same modifiers as the
 * phone variant. It fills the full width with the primary color and passes the secondary color and
 * a 32 dp top-corner shape to clipBackground. A 24 dp spacer gives it its height.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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

internal object SubscriptionsTabletRoundedTopItem {

    // List item with rounded top corners drawn over the primary background.
    val content: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .background(LibraryTheme.colors.backgroundPrimary)
                .fillMaxWidth()
                .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
        ) {
            // With this spacer as its single child, the Column lays out the same as the phone
            // variant's Box, and the spacer alone sets the 24 dp height.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
