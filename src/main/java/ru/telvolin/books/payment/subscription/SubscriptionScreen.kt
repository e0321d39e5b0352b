/*
 * Shows the subscription management screen and wires it to a SubscriptionViewModel built through
 * the payment DI component. On each composition it turns off overlays for this screen, renders the
 * roadmap and the cancel and billing-change dialogs from view-model state, and collects the
 * view-model's state streams. It then hands all of that state and the view-model's callbacks to
 * either the tablet or the phone layout. User actions travel back to the view-model through method
 * references, and lifecycle events are forwarded to it.
 */
package ru.telvolin.books.payment.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.payment.di.PaymentComponentViewModel
import ru.telvolin.books.payment.subscription.ui.SubscriptionScreenPhone
import ru.telvolin.books.payment.subscription.ui.SubscriptionScreenTablet
import ru.telvolin.books.payment.subscription.ui.widget.CancelSubscriptionDialog
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingTypeDialog
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.subscription.roadmap.ObserveSubscriptionRoadMap

/**
 * Takes the entry point passed to the view-model factory and a flag for stopping playback while
 * this screen is on top, and reports the "/profil/podpiska" subsection through delegated
 * EventualScreen behaviour.
 */
class SubscriptionScreen(
    private val fromPlace: SubscriptionFromPlace? = null,
    // это выключит воспроизведение, когда этот экран появился наверху
    private val disablePlayerOnScreen: Boolean = false,
) : ThemeComposeScreen("SubscriptionFragment"), EventualScreen by SubsectionEvent("/profil/podpiska") {

    @Composable
    override fun ThemeContent() {
        // The payment component is read from a view-model scoped to the current store owner, so
        // the same component instance is reused across recompositions.
        val component = viewModel<PaymentComponentViewModel>().component
        // The factory runs only when no SubscriptionViewModel is stored yet, so the fromPlace used
        // on first creation stays with the instance even if the screen is rebuilt.
        val subscriptionVm: SubscriptionViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the subscription view-model;
                // this works only because it is requested as SubscriptionViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.getSubscriptionViewModelFactory().create(fromPlace) as T
            }
        )

        // The player is disabled only when the constructor flag asks for it, while the curtain is
        // always disabled.
        if (disablePlayerOnScreen) DisablePlayerOnScreen()
        DisableCurtainOnScreen()
        val roadMap by subscriptionVm.observeSubscriptionsRoadMap().collectAsState()
        // Until the roadmap flow emits a non-null value, nothing is observed.
        roadMap?.let { ObserveSubscriptionRoadMap(it) }

        // Each dialog is composed on every pass and receives its own state, so its visibility
        // follows that state.
        val cancelDialogState by subscriptionVm.cancelDialogState().collectAsState()
        CancelSubscriptionDialog(cancelDialogState)
        val changeBillingDialogState by subscriptionVm.changeBillingDialogState().collectAsState()
        ChangeBillingTypeDialog(changeBillingDialogState)

        val screenState by subscriptionVm.observeScreenState().collectAsState()

        val changeBillingButtonState by subscriptionVm.observeChangeBillingButtonState().collectAsState()
        val subscribeButtonState by subscriptionVm.observeSubscribeButton().collectAsState()
        val refreshState by subscriptionVm.observeRefresh().collectAsState()
        val cancelButtonState by subscriptionVm.observeCancelSubscriptionButton().collectAsState()
        val description by subscriptionVm.observeDescription().collectAsState()
        val offert by subscriptionVm.observeOffert().collectAsState()
        val onBoardingBannerState by subscriptionVm.observeSubscriptionOnBoardingBannerState().collectAsState()
        // The cached flag is recomputed only when the banner state changes or screenState becomes
        // a different class. If screenState is replaced by a new instance of the same class, the
        // earlier result stays.
        val isKupalaScreen = remember(onBoardingBannerState, screenState::class.java.name) {
            subscriptionVm.isKupalaSpecial()
        }
        // Forwards the screen's lifecycle events to the view-model.
        OnComposeLifecycleEvent(subscriptionVm::onLifeCycleEvent)

        // The first lambda builds the tablet layout and the second builds the phone layout. Both
        // get identical state and callbacks, differing only in the name of the holiday flag
        // parameter.
        ByDeviceOrientation(
            {
                SubscriptionScreenTablet(
                    subscriptionsUiState = screenState,
                    refreshState = refreshState,
                    onBackPressed = subscriptionVm::onBackPress,
                    onRefresh = subscriptionVm::onRefresh,
                    onClickReadOffline = subscriptionVm::onClickReadOffline,
                    onClickRepeat = subscriptionVm::onClickRepeat,
                    subscribeButtonState = subscribeButtonState,
                    cancelSubscribeState = cancelButtonState,
                    changeBillingButtonsState = changeBillingButtonState,
                    subscriptionDescription = description,
                    offertState = offert,
                    subscriptionsOnBoardingUiState = onBoardingBannerState,
                    isIvanKupalaSpecial = isKupalaScreen,
                )
            },
            {
                SubscriptionScreenPhone(
                    subscriptionsUiState = screenState,
                    refreshState = refreshState,
                    onBackPressed = subscriptionVm::onBackPress,
                    onRefresh = subscriptionVm::onRefresh,
                    onClickReadOffline = subscriptionVm::onClickReadOffline,
                    onClickRepeat = subscriptionVm::onClickRepeat,
                    subscribeButtonState = subscribeButtonState,
                    cancelSubscribeState = cancelButtonState,
                    changeBillingButtonsState = changeBillingButtonState,
                    subscriptionDescription = description,
                    offertState = offert,
                    subscriptionsOnBoardingUiState = onBoardingBannerState,
                    isIvanKupalaDate = isKupalaScreen,
                )
            },
        )
    }
}
