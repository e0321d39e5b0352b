/*
 * Shows the subscription onboarding banner as a lazy list item and forwards its close and banner
 * clicks to FeedUiEvents.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.widget.SubscriptionOnboardingBanner

/**
 * isIvanKupalaDate is fixed per instance and is passed to the banner as isIvanKupalaSpecial.
 */
internal class SubscriptionBannerItem(
    private val feedUiEvents: FeedUiEvents,
    private val isIvanKupalaDate: Boolean,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The handlers call feedUiEvents only on click, not during composition; horizontal padding
        // is a fixed 20.dp.
        SubscriptionOnboardingBanner(
            modifier = Modifier.padding(horizontal = 20.dp),
            isIvanKupalaSpecial = isIvanKupalaDate,
            onCloseClick = { feedUiEvents.onSubscriptionOnBoardingBannerCloseClick() },
            onBannerClick = { feedUiEvents.onSubscriptionOnBoardingBannerClick() }
        )
    }
}
