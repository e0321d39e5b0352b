package ru.telvolin.books.multicard.ui.multicard

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.multicard.di.MultiCardComponent
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.pay.roadmap.ObservePayRoadMap
import ru.telvolin.promocode.roadmap.ObservePromoCodeRoadmap
import ru.telvolin.purchase.coins.roadmap.ObservePurchaseByCoinsRoadMap
import ru.telvolin.subscription.roadmap.ObserveSubscriptionRoadMap

/**
 * The key includes contentId, so each piece of content gets its own screen entry.
 */
class MultiCardScreen(
    private val contentId: Int,
    private val name: String? = null,
    private val contentType: ContentType? = null,
    private val promoCode: String? = null
) : ThemeComposeScreen(
    key = "MultiCard-$contentId"
), ContentEventualScreen by ContentEventScreen(EventContent(contentId, name, contentType)) {

    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        // The component lives in a ViewModel, so it survives configuration changes.
        val multiCardComponentViewModel: MultiCardComponentViewModel = viewModel()
        val component: MultiCardComponent = multiCardComponentViewModel.component
        // The screen's view model is built by the DI component's assisted factory
        val multiCardViewModel: MultiCardViewModel = viewModel(
            factory = object : ViewModelProvider.Factory{
                // The requested class is ignored and the result is cast, so this factory must only
                // be passed to a viewModel() call typed as MultiCardViewModel. create runs only
                // while the store holds no such instance; after that the stored one is returned.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return component.multiCardViewModelFactory.create(
                        contentId,
                        promoCode
                    ) as T
                }
            }
        )
        StartScreen(
            multiCardViewModel = multiCardViewModel
        )
        // Stays null until the view model publishes payment roadmaps. Until then the three payment
        // observers are not composed.
        multiCardViewModel.paymentRoadMap().collectAsState().value?.let {
            ObserveSubscriptionRoadMap(it.subscriptionRoadMap)
            ObservePurchaseByCoinsRoadMap(it.purchaseByCoinsRoadMap)
            ObservePayRoadMap(it.payRoadmap)
        }
        ObservePromoCodeRoadmap(multiCardViewModel.promoCodeRoadMap)
    }
}
