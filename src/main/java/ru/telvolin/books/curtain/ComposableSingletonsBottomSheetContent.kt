/*
 * Holds two composable lambdas created once in a shared object. One adds a 12 dp spacer inside a
 * lazy list item. The other renders BottomSheetContent with fixed arguments and no-op navigation,
 * analytics and trailing callbacks, so the sheet can be drawn without real handlers.
 */
package ru.telvolin.books.curtain

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$BottomSheetContentKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(12.dp),
        )
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        BottomSheetContent(
            true,
            500.dp,
            true,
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
