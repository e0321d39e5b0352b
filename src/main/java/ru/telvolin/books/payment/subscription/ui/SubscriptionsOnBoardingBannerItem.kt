/*
 * Shows the subscriptions onboarding banner in a full-width, horizontally centered column when the
 * onboarding state is Visible. The banner's close and tap actions are wired to the callbacks that
 * the state carries. Any other state leaves the column empty.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState
import ru.telvolin.books.ui.compose.widget.SubscriptionOnboardingBanner

/**
 * isIvanKupalaSpecial is passed to the banner unchanged, and this class never branches on it.
 */
internal class SubscriptionsOnBoardingBannerItem(
    private val subscriptionsOnBoardingUiState: SubscriptionsOnBoardingUiState,
    private val width: Dp,
    private val isIvanKupalaSpecial: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            subscriptionsOnBoardingUiState.let {
                // Only the Visible case draws anything. Every other state falls to Unit, so the
                // column is composed but empty and the 20 dp gap is skipped as well.
                when (it) {
                    is SubscriptionsOnBoardingUiState.Visible -> {
                        // The callbacks are read from the smart-cast Visible state, so close and
                        // banner taps go to that state's handlers.
                        val onCloseBannerClick = it.onCloseBannerClick
                        val onOpenOnBoardingClick = it.onOpenOnBoardingClick
                        SubscriptionOnboardingBanner(
                            modifier = Modifier.width(width),
                            isIvanKupalaSpecial = isIvanKupalaSpecial,
                            onCloseClick = onCloseBannerClick,
                            onBannerClick = onOpenOnBoardingClick
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    else -> Unit
                }
            }
        }
    }
}
