/*
 * Renders the tablet subscriptions page as a toolbar over a pull-to-refresh area whose body is
 * picked from a SubscriptionsUiState: a data list, an error screen or a skeleton loading layout.
 * Every state and callback arrives as a parameter and is passed down unchanged. The only state
 * kept here is Compose state: scroll state, list state and the selected subscription index. Card
 * widths in the loading and data layouts both come from evaluateWidth with 40.dp, so skeleton and
 * real cards share one width rule.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.ErrorScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.isVisible
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiState
import ru.telvolin.books.payment.subscription.ui.widget.SubscribeButtonUi
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionItemPlaceholder
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionWidget
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Top-level entry for tablets: the toolbar stays fixed while only the area inside MtsSwipeRefresh
 * changes with subscriptionsUiState.
 */
@Composable
internal fun SubscriptionScreenTablet(
    modifier: Modifier = Modifier,
    subscriptionsUiState: SubscriptionsUiState,
    refreshState: Boolean,
    onBackPressed: () -> Unit,
    onRefresh: () -> Unit,
    onClickReadOffline: () -> Unit,
    onClickRepeat: () -> Unit,
    subscribeButtonState: ButtonUiState,
    cancelSubscribeState: ButtonUiState,
    changeBillingButtonsState: ButtonUiState,
    subscriptionDescription: UiText,
    offertState: UiText,
    subscriptionsOnBoardingUiState: SubscriptionsOnBoardingUiState,
    isIvanKupalaSpecial: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(id = ru.telvolin.books.payment.R.string.subscription_page_title),
            onBackPress = onBackPressed
        )

        // refreshState drives the refresh indicator and onRefresh fires on pull; the body below is
        // chosen by state on its own, so a refresh can show over any of the three layouts.
        MtsSwipeRefresh(
            isRefreshing = refreshState,
            onRefresh = onRefresh
        ) {
            // Any state other than Data, Error or Loading renders nothing inside the refresh
            // container, leaving only the toolbar visible.
            when (subscriptionsUiState) {
                is SubscriptionsUiState.Data -> {
                    // All button, text and onboarding states are forwarded untouched;
                    // subscribeButtonState is used only by this branch.
                    SubscriptionsDataTabletUi(
                        data = subscriptionsUiState,
                        subscribeButtonState = subscribeButtonState,
                        cancelSubscribeState = cancelSubscribeState,
                        changeBillingButtonsState = changeBillingButtonsState,
                        subscriptionDescription = subscriptionDescription,
                        offertState = offertState,
                        subscriptionsOnBoardingUiState = subscriptionsOnBoardingUiState,
                        isIvanKupalaSpecial = isIvanKupalaSpecial
                    )
                }

                is SubscriptionsUiState.Error -> {
                    // The repeat and read-offline callbacks reach the user only when the error is
                    // a connection error.
                    ErrorTabletUi(
                        subscriptionsUiState,
                        onClickRepeat,
                        onClickReadOffline
                    )
                }

                is SubscriptionsUiState.Loading -> LoadingTabletUi()
                else -> {}
            }
        }
    }
}

/**
 * CONNECTION errors get a screen with both repeat and read-offline actions, UNKNOWN errors get a
 * plain ErrorScreen that receives neither callback, and any other error type leaves the box empty.
 */
@Composable
private fun ErrorTabletUi(
    error: SubscriptionsUiState.Error,
    onClickRepeat: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The when subject is bound to networkType so the UNKNOWN branch can pass the smart-cast
        // value.
        when (val networkType = error.networkErrorType) {
            is NetworkErrorType.CONNECTION -> {
                ErrorScreenRepeatWithOffline(
                    networkErrorType = error.networkErrorType,
                    onClickRepeat = onClickRepeat,
                    onClickReadOffline = onClickReadOffline
                )
            }
            is NetworkErrorType.UNKNOWN -> ErrorScreen(networkErrorType = networkType)
            else -> {}
        }
    }
}

/**
 * Skeleton shown while loading: three placeholder cards, then three placeholder bars of full, 65%
 * and 80% card width. For example, if evaluateWidth gives 600.dp, the bars are 600, 390 and 480 dp
 * wide.
 */
@Composable
private fun LoadingTabletUi(modifier: Modifier = Modifier) {
    // Computed from the current configuration, so the layout is re-measured when the configuration
    // changes; every skeleton element uses this width so they line up.
    val screenWidth = evaluateWidth(LocalConfiguration.current, 40.dp)
    // fillMaxSize comes before background so the secondary colour with 32.dp top corners covers
    // the whole area; verticalScroll lets the skeleton scroll when the screen is too short for it.
    Column(
        modifier = modifier
            .then(Modifier.fillMaxSize())
            .then(Modifier.verticalScroll(state = rememberScrollState()))
            .background(
                LibraryTheme.colors.backgroundSecondary,
                RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each card is preceded by a 20.dp gap, which gives three gaps for the three placeholder
        // types.
        listOf(
            SubscriptionItemPlaceholder.FirstTypePlaceHolder,
            SubscriptionItemPlaceholder.SecondTypePlaceHolder,
            SubscriptionItemPlaceholder.ThirdTypePlaceHolder,
        ).forEach { placeholder ->
            Spacer(modifier = Modifier.height(20.dp))
            // The same SubscriptionWidget that draws real data is fed a placeholder value, so
            // skeleton cards match the loaded layout.
            SubscriptionWidget(
                modifier = Modifier.width(screenWidth),
                data = placeholder
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The bar's look comes only from defaultPlaceHolder with visible fixed to true; the Spacer
        // itself draws nothing.
        Spacer(modifier = Modifier
            .width(screenWidth)
            .defaultPlaceHolder(visible = true, shape = RoundedCornerShape(12.dp))
        )
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(modifier = Modifier
            .width(screenWidth * 0.65f)
            .defaultPlaceHolder(visible = true, shape = RoundedCornerShape(12.dp))
        )
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(modifier = Modifier
            .width(screenWidth * 0.8f)
            .defaultPlaceHolder(visible = true, shape = RoundedCornerShape(12.dp))
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Data layout: a thin top strip, a list filling the remaining height, and optionally a subscribe
 * button block pinned under the list.
 */
@Composable
private fun SubscriptionsDataTabletUi(
    modifier: Modifier = Modifier,
    data: SubscriptionsUiState.Data,
    subscribeButtonState: ButtonUiState,
    cancelSubscribeState: ButtonUiState,
    changeBillingButtonsState: ButtonUiState,
    subscriptionDescription: UiText,
    offertState: UiText,
    subscriptionsOnBoardingUiState: SubscriptionsOnBoardingUiState,
    isIvanKupalaSpecial: Boolean = false
) {
    val screenWidth = evaluateWidth(LocalConfiguration.current, 40.dp)
    Column(
        modifier = modifier
            .then(Modifier.fillMaxSize())
            .background(LibraryTheme.colors.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Created here so that SubscriptionsPositionScroller and the LazyColumn work on the same
        // list state object.
        val lazyListState = rememberLazyListState()

        // Starts at 0 and survives recomposition; the same MutableState is passed to the scroller
        // and to the list content as selectedIndex, so both read and write one value.
        val selectedSubscriptionPosition = remember { mutableStateOf(0) }

        // Recomputed only when clientSubscriptions changes; for example, 3 client subscriptions
        // give 5, which the list content receives as itemsBeforeOtherSubs.
        val itemsBeforeOtherSubscriptions = remember(data.clientSubscriptions) {
            data.clientSubscriptions.size + 2
        }

        // Placed before the list but composed with the same lazyListState and index state, so it
        // acts on the list built below.
        SubscriptionsPositionScroller(
            indexState = selectedSubscriptionPosition,
            scrollState = lazyListState
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(12.dp)
            .background(LibraryTheme.colors.backgroundPrimary)
        )
        // weight(1f) gives the list all height left after the strip and the button block, which
        // keeps the button block at the bottom of the screen.
        GradientContent(modifier = Modifier.weight(1f)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = subscriptionsLazyColumnContent(
                    data = data,
                    selectedIndex = selectedSubscriptionPosition,
                    width = screenWidth,
                    subscriptionsOnBoardingUiState = subscriptionsOnBoardingUiState,
                    isIvanKupalaSpecial = isIvanKupalaSpecial,
                    itemsBeforeOtherSubs = itemsBeforeOtherSubscriptions,
                    changeBillingButtonsState = changeBillingButtonsState,
                    cancelSubscribeState = cancelSubscribeState,
                    subscriptionDescription = subscriptionDescription
                )
            )
        }
        // When the button is hidden, the whole block is skipped and the list grows to the bottom
        // edge.
        if (subscribeButtonState.isVisible()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundModal)
                    .padding(horizontal = 40.dp, vertical = 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(4.dp))

                // Width matches the card width used in the list, so the button lines up with the
                // cards above it.
                SubscribeButtonUi(
                    modifier = modifier.width(screenWidth),
                    state = subscribeButtonState,
                )

                Spacer(modifier = Modifier.height(6.dp))

                // Offer text sits directly under the button, with 6.dp above and 12.dp below.
                OffertState(offertState = offertState)

                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
