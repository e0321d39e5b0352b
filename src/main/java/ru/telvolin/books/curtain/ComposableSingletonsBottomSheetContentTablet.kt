/*
 * Mirrors the phone singleton for BottomSheetContentTablet: a shared 12 dp lazy-item spacer, and a
 * lambda that renders the tablet sheet with fixed arguments. Its OutputCurtainApi and
 * CurtainAnalyticsApi objects do nothing, and its trailing lambdas are empty.
 */
package ru.telvolin.books.curtain

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$BottomSheetContentTabletKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(12.dp),
        )
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        BottomSheetContentTablet(
            true,
            500.dp,
            false,
            object : OutputCurtainApi {
                override fun navigateToFeed(curtainContentType: CurtainContentType) {
                }
            },
            object : CurtainAnalyticsApi {
                override fun onItemTapAnalytics(curtainContentType: CurtainContentType) {
                }

                override fun onOpenScreenAnalytics() {
                }
            },
            {
            },
            {
            },
        )
    }
}
