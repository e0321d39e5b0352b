/*
 * Turns a loaded subscriptions state into the rows of a lazy list. The class is itself a function
 * over LazyListScope, so it can be passed wherever list content is expected. Each call appends
 * rows in a fixed order: the client's subscriptions, a gap, a banner, the other subscriptions,
 * then change-billing, cancel and description rows. While subscription rows compose, a selected
 * one writes its position into the shared selectedIndex state. Positions of other subscriptions
 * are offset by itemsBeforeOtherSubs, so the caller sees one continuous numbering.
 */
package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiState
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Every input is fixed at construction; invoke reads them all but only ever writes to
 * selectedIndex.
 */
internal class SubscriptionsDataItems(
    private val data: SubscriptionsUiState.Data,
    private val selectedIndex: MutableState<Int>,
    private val subscriptionsOnBoardingUiState: SubscriptionsOnBoardingUiState,
    private val isIvanKupalaSpecial: Boolean,
    private val itemsBeforeOtherSubs: Int,
    private val changeBillingButtonsState: ButtonUiState,
    private val cancelSubscribeState: ButtonUiState,
    private val subscriptionDescription: UiText
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val clientSubscriptions = data.clientSubscriptions
        lazyColumn.itemsIndexed(clientSubscriptions) { index, subscriptionUiState ->
            if (subscriptionUiState.isSelected) selectedIndex.value = index
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Equal 20 dp spacers above and below give each client subscription its own padded
                // block on the primary background.
                Spacer(modifier = Modifier.height(20.dp))
                SubscriptionWidget(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    data = subscriptionUiState
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        lazyColumn.item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The banner helper is built here and applied to this item's scope, so all of its content
        // lives inside this single list item.
        lazyColumn.item {
            SubscriptionsDataPhoneBannerItem(
                subscriptionsOnBoardingUiState = subscriptionsOnBoardingUiState,
                isIvanKupalaSpecial = isIvanKupalaSpecial,
            )(this)
        }

        val otherSubscriptions = data.otherSubscriptions
        // Indices of the other subscriptions continue after the items above them
        lazyColumn.itemsIndexed(otherSubscriptions) { index, carouselItem ->
            if (carouselItem.isSelected) selectedIndex.value =
                itemsBeforeOtherSubs + index
            // Unlike client rows, these have no top spacer and no background, so only the trailing
            // 20 dp separates them.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SubscriptionWidget(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    data = carouselItem
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // The three closing rows follow the same pattern as the banner: each helper is built and
        // then applied to its own item scope.
        lazyColumn.item { SubscriptionsDataPhoneChangeBillingItem(
            changeBillingButtonsState = changeBillingButtonsState,
        )(this) }

        lazyColumn.item { SubscriptionsDataPhoneCancelItem(cancelSubscribeState = cancelSubscribeState)(this) }

        lazyColumn.item { SubscriptionsDataPhoneDescriptionItem(subscriptionDescription = subscriptionDescription)(this) }
    }
}
