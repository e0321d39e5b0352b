/*
 * Renders the phone layout of the client offer screen from a ClientOfferApi. The top-level
 * function collects two flows as Compose state, the offer state and the onboarding banner state.
 * It chooses an error screen with retry and offline actions, a skeleton placeholder, or the data
 * layout, and shows nothing below the toolbar for any other state. The data layout has a weighted
 * scrolling list and a fixed bottom panel. A remembered selected-offer index is shared between the
 * list items, a keyed effect and OfferPositionScroller, which also receives the list state.
 */
package ru.telvolin.books.offer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.offer.ClientOfferApi
import ru.telvolin.books.offer.R
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState
import ru.telvolin.books.offer.ppc.providers.ClientOfferState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ForeignInformingWidget
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.SubscriptionOnboardingBanner

@Composable
fun StartClientOfferScreenPhone(clientOfferApi: ClientOfferApi) {
    // collectAsState is called without an initial value, which Compose offers only for StateFlow,
    // so both API methods hand back flows that already hold a current value.
    val clientOfferState by clientOfferApi.observeClientOfferState().collectAsState()
    val subscriptionOnBoardingState by
        clientOfferApi.isSubscriptionsOnBoardingAvailable().collectAsState()
    // The delegated value is copied into a plain val so it can serve as the remember key below.
    val clientOfferSt = clientOfferState
    // isKupalaSpecial is queried again only when the offer state changes by equality, and the
    // cached Boolean is reused on other recompositions.
    val isKupalaDate = remember(clientOfferSt) { clientOfferApi.isKupalaSpecial() }
    Column {
        Toolbar(
            title = stringResource(R.string.client_offer_title),
            onBackPress = clientOfferApi::onBackClick
        )
        Spacer(Modifier.height(8.dp))
        // Binding the subject to state smart-casts each branch, so errorType, onRepeatButtonClick
        // and the Data fields can be read directly.
        when (val state = clientOfferState) {
            is ClientOfferState.Error -> ErrorScreenRepeatWithOffline(
                networkErrorType = state.errorType,
                onClickRepeat = state.onRepeatButtonClick,
                onClickReadOffline = clientOfferApi::onReadOfflineClick
            )

            is ClientOfferState.Placeholder -> PlaceHolderPhone(Modifier.fillMaxSize())

            is ClientOfferState.Data -> ClientOfferDataPhone(
                data = state,
                state = subscriptionOnBoardingState,
                isIvanKupalaDate = isKupalaDate,
                onPromoCodeButtonClick = state.onPromoCodeButtonClick,
                onSubscriptionsOnBoardingBannerClose = clientOfferApi::onCloseFeedSubscriptionOnBoarding,
                onSubscriptionsOnBoardingBannerClick = clientOfferApi::goToSubscriptionsOnboarding
            )

            else -> Unit
        }
    }
}

@Composable
private fun ClientOfferDataPhone(
    data: ClientOfferState.Data,
    state: SubscriptionsOnBoardingBannerState,
    isIvanKupalaDate: Boolean = false,
    onPromoCodeButtonClick: () -> Unit,
    onSubscriptionsOnBoardingBannerClose: () -> Unit,
    onSubscriptionsOnBoardingBannerClick: () -> Unit
) {

    Column(
        Modifier
            .fillMaxSize()
            .background(LibraryTheme.colors.backgroundSecondary)
    ) {
        val listState = rememberLazyListState()
        // Stays 0 when no offer is marked selected.
        val selectedOfferPosition = remember { mutableStateOf(0) }

        // This receives the same mutable position holder that the list items write to, together
        // with the list state it scrolls.
        OfferPositionScroller(selectedOfferPosition, listState)
        // The result is -1 when nothing is selected. If offers 1 and 3 are selected, it is 3.
        val lastSelectedIndex = data.offerWidgetData.indexOfLast { it.isSelected }
        // The key is the index, so the effect reruns only when the last selected offer changes. A
        // result of -1 leaves the previous position untouched instead of resetting it to 0.
        LaunchedEffect(lastSelectedIndex) { if (lastSelectedIndex >= 0) selectedOfferPosition.value = lastSelectedIndex }
        // A weight of 1f makes the list take whatever height the bottom panel leaves, so the
        // buttons stay pinned while the list scrolls.
        GradientContent(
            modifier = Modifier
                .weight(1f)
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(LibraryTheme.colors.backgroundPrimary)
            ) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LibraryTheme.colors.backgroundSecondary)
                ) {
                    item { OfferHeader() }
                    // The item is emitted even when the banner is hidden. This keeps the header
                    // and banner as two list items in every case, so the offset to the offers
                    // never changes.
                    item {
                        if (state == SubscriptionsOnBoardingBannerState.SHOW) {
                            SubscriptionOnboardingBanner(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                isIvanKupalaSpecial = isIvanKupalaDate,
                                onCloseClick = onSubscriptionsOnBoardingBannerClose,
                                onBannerClick = onSubscriptionsOnBoardingBannerClick
                            )
                        }
                    }
                    // index counts within offerWidgetData, not within the LazyColumn. The header
                    // and banner come first, so offer 0 is list item 2. The position is taken
                    // from the whole list above, and the last selected item wins.
                    itemsIndexed(data.offerWidgetData) { index, offerWidget ->
                        if (offerWidget.isSelected) selectedOfferPosition.value = index
                        // The spacer comes before each widget, so three offers produce three 20dp
                        // gaps with the first one under the banner.
                        Spacer(Modifier.height(20.dp))
                        OfferWidget(Modifier.padding(horizontal = 20.dp), offerWidget)
                    }
                    item {
                        Spacer(Modifier.height(20.dp))
                        Text(
                            data.description.asString(),
                            Modifier.padding(horizontal = 20.dp),
                            color = LibraryTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = LibraryTheme.typography.c1RegularComp
                        )
                        // This trailing space keeps the description clear of the end of the list.
                        Spacer(Modifier.height(42.dp))
                    }
                }
            }
        }

        // The panel sits outside the LazyColumn, so the informing notice and both buttons never
        // scroll away.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundModal)
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp)
        ) {
            // These hold the last non-null notice. During the exit animation, after
            // selectedForeignOfferInforming turns null, the widget can still draw its old icon and
            // text.
            val lastIconId = remember { mutableStateOf(data.selectedForeignOfferInforming?.iconId) }
            val lastText = remember { mutableStateOf(data.selectedForeignOfferInforming?.text) }

            // The effect runs after composition. In the frame where a new notice arrives, the
            // animated content therefore still reads the earlier values, or the initial ones. A
            // null notice never clears them.
            LaunchedEffect(data.selectedForeignOfferInforming) {
                data.selectedForeignOfferInforming?.let {
                    lastIconId.value = it.iconId
                    lastText.value = it.text
                }
            }

            // Visibility follows the live value, while the content reads the retained copies.
            AnimatedVisibility(visible = data.selectedForeignOfferInforming != null) {
                val iconId = lastIconId.value
                val text = lastText.value
                // Both can be null only if no notice has existed since the panel first composed.
                // In that case the animated block is empty.
                if (iconId != null && text != null) {
                    Column {
                        ForeignInformingWidget(
                            modifier = Modifier.fillMaxWidth(),
                            iconModifier = Modifier.size(20.dp),
                            iconId = iconId,
                            text = text
                        )
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                }
            }

            SecondaryButton(
                text = stringResource(R.string.client_offer_promocode_button_title),
                onClick = onPromoCodeButtonClick
            )
            Spacer(Modifier.height(12.dp))
            // Label, click handler, enabled flag and loading flag all come from the Data state,
            // while the promo button above uses the callback passed in.
            PrimaryButton(
                text = data.buttonText.asString(),
                onClick = data.onActionButtonClick,
                enable = data.isButtonEnable,
                isLoading = data.isLoading
            )
        }
    }
}

/**
 * Shows a scrollable skeleton for the loading state. It has top-only rounded corners and
 * horizontally centred content.
 */
@Composable
private fun PlaceHolderPhone(modifier: Modifier = Modifier) {
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .background(
                LibraryTheme.colors.backgroundSecondary,
                RoundedCornerShape(
                    topStart = 32.dp,
                    topEnd = 32.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three placeholder offer widgets go through the same OfferWidget as real data, each
        // preceded by the same 20dp gap as in the data list.
        listOf(
            OfferWidgetState.Placeholder.PurchasePlaceholder(),
            OfferWidgetState.Placeholder.FirstTypeSubscriptionPlaceholder(),
            OfferWidgetState.Placeholder.SecondTypeSubscriptionPlaceholder(),
        ).forEach {
            Spacer(modifier = Modifier.height(20.dp))
            OfferWidget(data = it)
        }
        Spacer(Modifier.height(20.dp))
        // Three 12dp-high placeholder bars of 335, 220 and 302dp follow, separated by 8dp gaps.
        Spacer(
            Modifier
                .defaultPlaceHolder(true, width = 335.dp, height = 12.dp)
        )
        Spacer(Modifier.height(8.dp))
        Spacer(
            Modifier
                .defaultPlaceHolder(true, width = 220.dp, height = 12.dp)
        )
        Spacer(Modifier.height(8.dp))
        Spacer(
            Modifier
                .defaultPlaceHolder(true, width = 302.dp, height = 12.dp)
        )
    }
}
