/*
 * Holds the tablet rounded-top list item as one shared lambda that reuses
 * SubscriptionsTabletRoundedTopItem.content instead of building a new one.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$SubscriptionsScreenTabletKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        SubscriptionsTabletRoundedTopItem.content
}
