/*
 * Renders the subscription onboarding banner as a lazy-list item. It applies the constructor's
 * horizontal padding and passes on a flag that selects the Ivan Kupala special variant. Close and
 * banner clicks are forwarded to the FeedUiEvents handler given at construction, so the item keeps
 * no state and the handler decides what each click does.
 */
package ru.telvolin.books.feed.ui.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.telvolin.books.ui.compose.widget.SubscriptionOnboardingBanner

/**
 * Онбординг подписки
 */
class SubscriptionOnboardingItem(
    private val horizontalPadding: Dp,
    private val feedUiEvents: FeedUiEvents,
    private val isIvanKupalaSpecial: Boolean,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // The method references bind to this item's feedUiEvents instance, so clicks reach the
        // same handler the item was built with.
        SubscriptionOnboardingBanner(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            isIvanKupalaSpecial = isIvanKupalaSpecial,
            onCloseClick = feedUiEvents::onSubscriptionOnBoardingBannerCloseClick,
            onBannerClick = feedUiEvents::onSubscriptionOnBoardingBannerClick,
        )
    }
}
