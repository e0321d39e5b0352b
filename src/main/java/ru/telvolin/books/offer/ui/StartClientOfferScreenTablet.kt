/*
 * Draws the tablet layout of the client offer screen from the state flows that ClientOfferApi
 * exposes. StartClientOfferScreenTablet collects those flows and, below a toolbar, picks an error
 * view, a skeleton placeholder or the data layout by the type of the current ClientOfferState.
 * ClientOfferDataTablet splits the screen into a scrolling list of offer widgets and a fixed
 * bottom panel holding the foreign-offer notice, the promo code button and the main action button.
 * A selected index, shared between the list items, a LaunchedEffect and OfferPositionScroller,
 * ties the list's scroll position to the selected widget. PlaceHolderTablet draws fixed grey
 * shapes while data loads.
 */
package ru.telvolin.books.offer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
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
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Entry composable for tablets; every user action is forwarded to clientOfferApi or to callbacks
 * carried inside the state, so the screen holds no business logic of its own.
 */
@Composable
internal fun StartClientOfferScreenTablet(
    clientOfferApi: ClientOfferApi,
) {
    // Both flows are collected as Compose state, so any new emission recomposes this function and
    // the branch chosen below.
    val clientOffer = clientOfferApi.observeClientOfferState().collectAsState()
    val subscriptionsOnBoardingBannerState = clientOfferApi.isSubscriptionsOnBoardingAvailable().collectAsState()

    val clientOfferStateValue = clientOffer.value
    // Keyed on the whole state value, so isKupalaSpecial() is queried again only when a state that
    // is not equal to the last one arrives, not on every recomposition.
    val isIvanKupalaSetting = remember(clientOfferStateValue) {
        clientOfferApi.isKupalaSpecial()
    }

    Column {
        Toolbar(
          title = stringResource(R.string.client_offer_title),
          onBackPress = clientOfferApi::onBackClick
        )
        Spacer(Modifier.height(8.dp))
        // Any state type not matched below falls through to else, leaving only the toolbar and the
        // 8dp spacer on screen.
        when (clientOfferStateValue) {
            is ClientOfferState.Error -> {
                ErrorScreenRepeatWithOffline(
                  networkErrorType = clientOfferStateValue.errorType,
                  onClickRepeat = clientOfferStateValue.onRepeatButtonClick,
                  onClickReadOffline = clientOfferApi::onReadOfflineClick
                )
            }
            is ClientOfferState.Placeholder -> {
                PlaceHolderTablet(
                  modifier = Modifier.fillMaxSize()
                )
            }
            is ClientOfferState.Data -> {
                ClientOfferDataTablet(
                  clientOffer = clientOfferStateValue,
                  subscriptionsOnBoardingBannerState = subscriptionsOnBoardingBannerState.value,
                  isIvanKupalaSpecial = isIvanKupalaSetting,
                  onPromoCodeButtonClick = clientOfferStateValue.onPromoCodeButtonClick,
                  onSubscriptionsOnBoardingBannerClose = clientOfferApi::onCloseFeedSubscriptionOnBoarding,
                  onSubscriptionsOnBoardingBannerClick = clientOfferApi::goToSubscriptionsOnboarding,
                )
            }
            else -> {
                // do nothing
            }
        }
    }
}

/**
 * isIvanKupalaSpecial is only passed on to the banner; the banner is drawn only when
 * subscriptionsOnBoardingBannerState equals SHOW, so null or any other value hides it.
 */
@Composable
private fun ClientOfferDataTablet(
    clientOffer: ClientOfferState.Data,
    subscriptionsOnBoardingBannerState: SubscriptionsOnBoardingBannerState?,
    isIvanKupalaSpecial: Boolean = false,
    onPromoCodeButtonClick: () -> Unit,
    onSubscriptionsOnBoardingBannerClose: () -> Unit,
    onSubscriptionsOnBoardingBannerClick: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // One width, computed from the current configuration with 40dp padding, is shared by the
    // banner, every offer widget, the description and the primary button, so they line up in one
    // column.
    val width = evaluateWidth(configuration, padding = 40.dp)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LibraryTheme.colors.backgroundSecondary)
    ) {
        // The list state is remembered here rather than inside the LazyColumn so
        // OfferPositionScroller can drive the same list the user sees.
        val lazyListState = rememberLazyListState()
        // Starts at 0 and survives recomposition; it is written both by the effect below and by
        // the list items.
        val selectedIndex = remember { mutableStateOf(0) }
        // Receives the shared index and list state; it is called before the list is declared, and
        // both are already created by this point.
        OfferPositionScroller(selectedIndex, lazyListState)
        // indexOfLast gives -1 when nothing is selected; for flags [false, true, true] it gives 2,
        // matching the last-wins rule of the list items.
        val lastSelectedIndex = clientOffer.offerWidgetData.indexOfLast { it.isSelected }
        // The guard keeps the previous index when nothing is selected, rather than writing -1 into
        // the shared state.
        LaunchedEffect(lastSelectedIndex) { if (lastSelectedIndex >= 0) selectedIndex.value = lastSelectedIndex }
        // weight(1f) gives the list all height left over after the bottom panel takes its natural
        // height, so the buttons stay pinned at the bottom while the list scrolls.
        GradientContent(
            modifier = Modifier.weight(1f)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LibraryTheme.colors.backgroundPrimary),
                contentAlignment = Alignment.TopCenter
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LibraryTheme.colors.backgroundSecondary),
                    state = lazyListState,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        Spacer(Modifier.height(32.dp))
                    }
                    item {
                        // The banner item is always present, even when empty, so the first widget
                        // always sits at list position 2 after the top spacer and this slot.
                        if (subscriptionsOnBoardingBannerState == SubscriptionsOnBoardingBannerState.SHOW) SubscriptionOnboardingBanner(
                          modifier = Modifier
                            .width(width),
                          isIvanKupalaSpecial = isIvanKupalaSpecial,
                          onCloseClick = onSubscriptionsOnBoardingBannerClose,
                          onBannerClick = onSubscriptionsOnBoardingBannerClick
                        )
                    }
                    // index counts within offerWidgetData, not within the LazyColumn, where two
                    // items come first. selectedIndex is also taken from the whole list above, so
                    // a selected widget that is not composed yet is still scrolled to. If several
                    // widgets are selected, the last one wins.
                    itemsIndexed(clientOffer.offerWidgetData) { index, widgetData ->
                        if (widgetData.isSelected) {
                            selectedIndex.value = index
                        }
                        Spacer(Modifier.height(20.dp))
                        OfferWidget(
                          modifier = Modifier.width(width),
                          data = widgetData
                        )
                    }
                    item {
                        Spacer(Modifier.height(20.dp))
                        // The description is the last list item, so it scrolls with the widgets
                        // rather than staying in the bottom panel; the 42dp spacer after it leaves
                        // room at the list's end.
                        Text(
                          modifier = Modifier.width(width),
                          text = clientOffer.description.asString(),
                          textAlign = TextAlign.Center,
                          color = LibraryTheme.colors.textSecondary,
                          style = LibraryTheme.typography.c1RegularComp
                        )
                        Spacer(Modifier.height(42.dp))
                    }
                }

            }
        }

        // This panel is outside the weighted list, so it never scrolls.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .background(LibraryTheme.colors.backgroundModal)
            .padding(
              start = 40.dp,
              top = 8.dp,
              end = 40.dp,
              bottom = 12.dp
            ),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon and text are copied into state that is set from the first composition and later
            // changed only by the effect below, which skips null, so they keep the last non-null
            // notice.
            val rememberIcon = remember {
                mutableStateOf(clientOffer.selectedForeignOfferInforming?.iconId)
            }
            val rememberText = remember {
                mutableStateOf(clientOffer.selectedForeignOfferInforming?.text)
            }
            // Runs whenever the notice changes; skipping null means that when the notice is
            // cleared, the old icon and text remain for the exit animation.
            LaunchedEffect(clientOffer.selectedForeignOfferInforming) {
                if (clientOffer.selectedForeignOfferInforming != null) {
                    rememberIcon.value = clientOffer.selectedForeignOfferInforming.iconId
                    rememberText.value = clientOffer.selectedForeignOfferInforming.text
                }
            }
            // When visible turns false, the exit animation still draws its content, which reads
            // the kept values instead of the now-null notice.
            AnimatedVisibility(
              visible = clientOffer.selectedForeignOfferInforming != null
            ) {
                val icon = rememberIcon.value
                val text = rememberText.value
                // Both can be null only if no notice has been non-null since this panel was first
                // composed; then nothing is drawn inside the animation.
                if (icon != null && text != null) {
                    Column {
                        ForeignInformingWidget(
                          modifier = Modifier.fillMaxWidth(),
                          iconModifier = Modifier.size(20.dp),
                          iconId = icon,
                          text = text
                        )
                        Spacer(Modifier.size(12.dp))
                    }
                }
            }
            SecondaryButton(
              text = stringResource(R.string.client_offer_promocode_button_title),
              onClick = onPromoCodeButtonClick
            )
            Spacer(Modifier.height(12.dp))
            val actionButtonText = clientOffer.buttonText.asString()
            val buttonIsEnable = clientOffer.isButtonEnable
            // isLoading is passed through unchanged; the button's label, enabled flag and click
            // handler all come from the current Data state.
            PrimaryButton(
              modifier = Modifier.width(width),
              text = actionButtonText,
              enable = buttonIsEnable,
              onClick = clientOffer.onActionButtonClick,
              isLoading = clientOffer.isLoading
            )
        }
    }
}

/**
 * Takes the caller's modifier first, so the fillMaxSize passed in applies before the scroll,
 * background and width set here.
 */
@Composable
private fun PlaceHolderTablet(modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current
    val widgetsWidth = evaluateWidth(configuration, padding = 40.dp)
    // verticalScroll lets the skeleton scroll when it is taller than the screen; the background
    // has rounded top corners only.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(
                color = LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            )
            .padding(horizontal = 40.dp)
            .width(widgetsWidth),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Three fixed placeholder widget states, rebuilt on each composition, drawn by the same
        // OfferWidget used for real data so the skeleton keeps the real layout.
        val widgets = listOf(
            OfferWidgetState.Placeholder.PurchasePlaceholder(),
            OfferWidgetState.Placeholder.FirstTypeSubscriptionPlaceholder(),
            OfferWidgetState.Placeholder.SecondTypeSubscriptionPlaceholder(),
        )
        widgets.forEach { widget ->
            Spacer(Modifier.height(20.dp))
            OfferWidget(
                modifier = Modifier.width(widgetsWidth),
                data = widget
            )
        }
        Spacer(Modifier.height(20.dp))
        // Three 12dp bars stand in for the description text, at full width and then at 65% and 80%
        // of it; for a 600dp width that gives 600dp, 390dp and 480dp.
        Spacer(
            modifier = Modifier
                .width(widgetsWidth)
                .defaultPlaceHolder(
                  visible = true,
                  height = 12.dp
                )
        )
        Spacer(Modifier.height(8.dp))
        Spacer(
            modifier = Modifier
                .width(widgetsWidth * 0.65f)
                .defaultPlaceHolder(
                  visible = true,
                  height = 12.dp
                )
        )
        Spacer(Modifier.height(8.dp))
        Spacer(
            modifier = Modifier
                .width(widgetsWidth * 0.8f)
                .defaultPlaceHolder(
                  visible = true,
                  height = 12.dp
                )
        )
    }
}
