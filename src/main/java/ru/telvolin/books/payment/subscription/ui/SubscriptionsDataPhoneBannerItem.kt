/*
 * Renders the subscription onboarding banner as one entry of a lazy list, called through invoke
 * with the item scope. The state is fixed at construction. Only the Visible variant produces a
 * banner, and its close and open callbacks come straight from that state. Any other variant leaves
 * an empty full-width column.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState
import ru.telvolin.books.ui.compose.widget.SubscriptionOnboardingBanner

/**
 * Пункт списка, который описывает баннер онбординга подписки.
 */
internal class SubscriptionsDataPhoneBannerItem(
    private val subscriptionsOnBoardingUiState: SubscriptionsOnBoardingUiState,
    private val isIvanKupalaSpecial: Boolean
) {

    @Composable
    operator fun invoke(item: LazyItemScope) = with(item) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The smart cast works here because the state is a private val, so it cannot change
            // between this check and its use below.
            if (subscriptionsOnBoardingUiState is SubscriptionsOnBoardingUiState.Visible) {

                val onCloseBannerClick = subscriptionsOnBoardingUiState.onCloseBannerClick
                val onOpenOnBoardingClick = subscriptionsOnBoardingUiState.onOpenOnBoardingClick

                SubscriptionOnboardingBanner(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    isIvanKupalaSpecial = isIvanKupalaSpecial,
                    onCloseClick = onCloseBannerClick,
                    onBannerClick = onOpenOnBoardingClick
                )
                // The gap sits inside the Visible branch, so a hidden banner takes no vertical
                // space.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
