package ru.telvolin.books.payment.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.ErrorScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.payment.R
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
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.isNotEmpty

/**
 * Screen-width threshold for the offer text: OffertState uses one line when the screen is wider
 * than this value and two lines otherwise.
 */
private val widthToTwoLinesOffert = 360.dp

/**
 * Phone layout for the subscriptions page. A toolbar sits above a pull-to-refresh area, and the
 * content of that area is chosen by the type of subscriptionsUiState. The button states, texts and
 * onboarding state are only forwarded to the data layout.
 */
@Composable
internal fun SubscriptionScreenPhone(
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
    isIvanKupalaDate: Boolean = false,
) {
    Column(
        modifier = modifier,
    ) {
        // The toolbar is outside MtsSwipeRefresh, so only the content below it is wrapped by the
        // refresh container.
        Toolbar(
            title = stringResource(id = R.string.subscription_page_title),
            onBackPress = onBackPressed,
        )
        MtsSwipeRefresh(
            isRefreshing = refreshState,
            onRefresh = onRefresh,
        ) {
            // The state is bound to a local val so that smart casts work in each branch. Any other
            // state subtype draws nothing inside the refresh container.
            when (val it = subscriptionsUiState) {
                is SubscriptionsUiState.Data -> {
                    SubscriptionsDataPhoneUi(
                        data = it,
                        subscribeButtonState = subscribeButtonState,
                        cancelSubscribeState = cancelSubscribeState,
                        changeBillingButtonsState = changeBillingButtonsState,
                        subscriptionDescription = subscriptionDescription,
                        offertState = offertState,
                        subscriptionsOnBoardingUiState = subscriptionsOnBoardingUiState,
                        isIvanKupalaSpecial = isIvanKupalaDate,
                    )
                }

                is SubscriptionsUiState.Loading -> LoadingPhoneUi()

                is SubscriptionsUiState.Error -> {
                    ErrorPhoneUi(
                        e = it,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline
                    )
                }

                else -> {
                    // ничего
                }
            }
        }
    }
}


/**
 * Picks the error view from the network error type. CONNECTION gets a screen with both repeat and
 * read-offline actions. UNKNOWN gets a plain ErrorScreen that receives neither callback, so repeat
 * and offline reading are not offered there. Every other type shows an empty box.
 */
@Composable
private fun ErrorPhoneUi(e: SubscriptionsUiState.Error,
                         onClickRepeat: () -> Unit,
                         onClickReadOffline: () -> Unit) {
    Box(
        modifier = Modifier,
    ) {
        when (val error = e.networkErrorType) {
            is NetworkErrorType.CONNECTION -> {
                ErrorScreenRepeatWithOffline(
                    networkErrorType = e.networkErrorType,
                    onClickReadOffline = onClickReadOffline,
                    onClickRepeat = onClickRepeat
                )
            }

            is NetworkErrorType.UNKNOWN -> ErrorScreen(networkErrorType = error)
            else -> {
                // ничего не показываем
            }
        }
    }
}

/**
 * Skeleton shown while loading. It draws three placeholder subscription widgets, each preceded by
 * a 20dp gap. After them come three 12dp bars of 335, 220 and 302dp width, separated by 8dp, and a
 * 40dp bottom gap.
 */
@Composable
private fun LoadingPhoneUi(
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets the skeleton scroll when its fixed sizes exceed the screen height. The
    // background has only its top corners rounded, at 32dp.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(
                LibraryTheme.colors.backgroundSecondary,
                RoundedCornerShape(32.dp, 32.dp, 0.dp, 0.dp)
            )
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The list order sets the order in which the placeholder types appear from top to bottom.
        listOf(
            SubscriptionItemPlaceholder.FirstTypePlaceHolder,
            SubscriptionItemPlaceholder.SecondTypePlaceHolder,
            SubscriptionItemPlaceholder.ThirdTypePlaceHolder,
        ).forEach {
            Spacer(modifier = Modifier.height(20.dp))
            SubscriptionWidget(data = it,)
        }
        Spacer(modifier = Modifier.height(20.dp))
        // visible is hardcoded to true, so the bars are always drawn as placeholders while this
        // composable is shown.
        Spacer(
            modifier = Modifier
                .defaultPlaceHolder(
                    visible = true,
                    width = 335.dp,
                    height = 12.dp,
                )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(
            modifier = Modifier
                .defaultPlaceHolder(
                    visible = true,
                    width = 220.dp,
                    height = 12.dp,
                )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(
            modifier = Modifier
                .defaultPlaceHolder(
                    visible = true,
                    width = 302.dp,
                    height = 12.dp,
                )
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Shows the offer text above the bottom edge of the subscribe panel. The block height is reserved
 * from the text style's line height, so the panel keeps one size whether or not there is text.
 */
@Composable
fun OffertState(
    modifier: Modifier = Modifier,
    offertState: UiText,
) {
    // The same style sets both the text and the reserved height; using different styles would let
    // the text overflow or leave a gap.
    val offertTextStyle = LibraryTheme.typography.c1RegularComp
    // На узких экранах текст оферты занимает две строки
    val currentWidth = LocalConfiguration.current.screenWidthDp.dp
    // The comparison is strict. At 360dp exactly, two lines are reserved; at 361dp, one line is
    // reserved.
    val lines = if (currentWidth> widthToTwoLinesOffert
    ) 1
    else 2
    // The offer's height is fixed in advance, so the bottom block stays the same size whether the
    // text is empty or filled. The lineHeight is converted to dp with the current density and
    // font scale. For example, a 16 line height on a narrow screen gives 32.sp converted to dp.
    val offertHeight = with(LocalDensity.current) { (offertTextStyle.lineHeight * lines).toDp() }
    // With non-empty text, the Text is clipped or padded to offertHeight rather than sized by its
    // content.
    if (offertState.isNotEmpty()) {
        Text(
            modifier = modifier
                .fillMaxWidth()
                .height(offertHeight),
            text = offertState.asString(),
            color = LibraryTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = offertTextStyle,
        )
    } else {
        Spacer(modifier = Modifier.height(offertHeight))
    }
}


/**
 * Data layout. A scrollable list fills the space left by an optional bottom panel that holds the
 * subscribe button and the offer text. When the subscribe button is not visible, the panel is
 * omitted and the list takes the full height.
 */
@Composable
private fun SubscriptionsDataPhoneUi(
    modifier: Modifier = Modifier,
    data: SubscriptionsUiState.Data,
    subscribeButtonState: ButtonUiState,
    cancelSubscribeState: ButtonUiState,
    changeBillingButtonsState: ButtonUiState,
    subscriptionDescription: UiText,
    offertState: UiText,
    subscriptionsOnBoardingUiState: SubscriptionsOnBoardingUiState,
    isIvanKupalaSpecial: Boolean = false,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LibraryTheme.colors.backgroundSecondary)
    ) {
        // listState is shared by the LazyColumn and SubscriptionsPositionScroller, so both act on
        // one scroll position.
        val listState = rememberLazyListState()
        // The selected index starts at 0. It survives recomposition, but it is held with remember,
        // not rememberSaveable. The same state object is passed to both the scroller and the list
        // items.
        val selectedIndex: MutableState<Int> = remember { mutableStateOf(0) }

        // кол-во элементов списка перед остальными подписками
        val itemsBeforeOtherSubs = remember(data) { data.clientSubscriptions.size + 2 }
        SubscriptionsPositionScroller(
            indexState = selectedIndex,
            scrollState = listState,
        )

        // weight(1f) gives the gradient area the height left after the bottom panel is measured.
        // Without it, the fillMaxSize list could push the panel off the screen.
        GradientContent(
            modifier = Modifier.weight(1f)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // SubscriptionsDataItems returns a function that is invoked with the LazyColumn's
                // scope, so the items it declares are added to this list.
                SubscriptionsDataItems(
                    data = data,
                    selectedIndex = selectedIndex,
                    subscriptionsOnBoardingUiState = subscriptionsOnBoardingUiState,
                    isIvanKupalaSpecial = isIvanKupalaSpecial,
                    itemsBeforeOtherSubs = itemsBeforeOtherSubs,
                    changeBillingButtonsState = changeBillingButtonsState,
                    cancelSubscribeState = cancelSubscribeState,
                    subscriptionDescription = subscriptionDescription,
                )(this)
            }
        }
        // The panel exists only while the subscribe button is visible. Its layout is an 8dp gap,
        // the button, a 6dp gap, the offer block and a 12dp gap.
        if (subscribeButtonState.isVisible()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundModal)
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                SubscribeButtonUi(
                    Modifier.fillMaxWidth(),
                    subscribeButtonState
                )
                Spacer(modifier = Modifier.height(6.dp))
                // No modifier is passed here, so the offer takes full width inside the panel's
                // 20dp horizontal padding.
                OffertState(
                    offertState = offertState,
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
