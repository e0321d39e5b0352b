/*
 * Hosts the client offer Compose screen. It gets a feature component from one view model and uses
 * that component's factory to build the screen view model from the given params. It then draws a
 * tablet or phone layout by device orientation and passes lifecycle events to the view model.
 * Finally it observes the subscription, pay, coins and promo code road maps that the view model
 * exposes.
 */
package ru.telvolin.books.offer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ClientOfferEventScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.utils.MixLifecycleEventObserver
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.offer.di.OfferComponentViewModel
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.offer.ui.StartClientOfferScreenPhone
import ru.telvolin.books.offer.ui.StartClientOfferScreenTablet
import ru.telvolin.books.pay.roadmap.ObservePayRoadMap
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.promocode.roadmap.ObservePromoCodeRoadmap
import ru.telvolin.purchase.coins.roadmap.ObservePurchaseByCoinsRoadMap
import ru.telvolin.subscription.roadmap.ObserveSubscriptionRoadMap

class ClientOfferScreen(
    private val clientOfferScreenParams: ClientOfferScreenParams
) : ThemeComposeScreen("ClientOffer"),
    ContentEventualScreen by ClientOfferEventScreen(clientOfferScreenParams.content) {

    @Composable
    override fun ThemeContent() {
        DisablePlayerOnScreen()
        // Taken from the current owner with the default factory; only its component is used, to
        // reach the screen view model factory.
        val componentViewModel: OfferComponentViewModel = viewModel()
        val component = componentViewModel.component
        // The factory ignores modelClass and always builds from this screen's params. The
        // unchecked cast holds only because ClientOfferViewModel is the only type requested.
        // checkNotNull fails with its message when no owner is present.
        val screenViewModel: ClientOfferViewModel = viewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ): T =
                    component.clientOfferViewModelFactory.create(clientOfferScreenParams) as T
            }
        )
        val viewModel: ClientOfferViewModel = screenViewModel
        // This runs on every recomposition, not once, so initScreenParams has to allow repeated
        // calls.
        viewModel.initScreenParams()

        ByDeviceOrientation(
            {
                StartClientOfferScreenTablet(viewModel)
            },
            {
                StartClientOfferScreenPhone(viewModel)
            }
        )
        MixLifecycleEventObserver(viewModel::onLifeCycleEvent)

        // collectAsState keeps the latest value as Compose state, so a new road map value
        // recomposes this screen.
        val subscriptionRoadMap = viewModel.observeSubscriptionsRoadMap().collectAsState()
        val byCoinsRoadMap = viewModel.observePurchaseByCoinsRoadMap().collectAsState()
        // The subscription and coins road maps can be null and are composed only when they are
        // present; the pay and promo code road maps are always composed.
        subscriptionRoadMap.value?.let { ObserveSubscriptionRoadMap(it) }
        ObservePayRoadMap(viewModel.payRoadmap)
        byCoinsRoadMap.value?.let { ObservePurchaseByCoinsRoadMap(it) }
        ObservePromoCodeRoadmap(viewModel.promoCodeRoadMap)
    }

    companion object
}
