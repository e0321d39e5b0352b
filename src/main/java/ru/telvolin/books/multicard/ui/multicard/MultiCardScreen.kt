/*
 * Builds the Compose screen for one piece of content, identified by an integer id. ThemeContent
 * gets a DI component from a holder view model and builds the screen's MultiCardViewModel through
 * that component's factory, then hands it to StartScreen. StartScreen collects the view model's
 * card list, current card index and dialog state flows. It draws whichever dialog the state names
 * and picks a tablet or phone layout, both given one scroll state and one image request absorber.
 * Subscription, coin purchase and pay roadmaps are observed only while the view model emits a
 * non-null payment value, while the promo code roadmap is always observed.
 */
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleObserver
import ru.telvolin.books.core.navigation.events.toEventContentType
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.ui.download.widget.MultiCardDownloadAuthDialog
import ru.telvolin.books.multicard.ui.download.widget.MultiCardSubscriptionDialog
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateData
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.AdultContentDialog
import ru.telvolin.books.ui.compose.widget.PublisherAccessDialog
import ru.telvolin.books.ui.compose.widget.PublisherDialog
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog
import ru.telvolin.books.ui.ext.getContext

/**
 * The screen id is "MultiCard-" plus contentId, so contentId 42 gives "MultiCard-42". Content
 * events go to a ContentEventScreen built from the same id and name, and a null contentType gives
 * a null event type.
 */
class MultiCardScreen(
    private val contentId: Int,
    private val name: String? = null,
    private val contentType: ContentType? = null,
    private val promoCode: String? = null
) : ThemeComposeScreen(
    id = "MultiCard-$contentId"
), ContentEventualScreen by ContentEventScreen(EventContent(contentId, name, contentType?.toEventContentType())) {

    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        // The holder view model is fetched first because the factory below reads its component;
        // viewModel() returns the instance already kept by the current ViewModelStoreOwner, so
        // recompositions reuse it.
        val multiCardComponentViewModel: MultiCardComponentViewModel = viewModel()
        val component: MultiCardComponent = multiCardComponentViewModel.component
        // The screen's view model is built by the DI component's assisted factory
        val multiCardViewModel: MultiCardViewModel = viewModel(
            factory = object : ViewModelProvider.Factory{
                // modelClass is not consulted: the component's factory always receives contentId
                // and promoCode, and the result is cast to the requested T, which here is
                // MultiCardViewModel.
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
            viewModel = multiCardViewModel
        )
        // paymentRoadMap() is invoked each time ThemeContent recomposes, which the lint
        // suppression above covers. The three roadmaps are observed only while the collected value
        // is non-null.
        multiCardViewModel.paymentRoadMap().collectAsState().value?.let {
            ObserveSubscriptionRoadMap(it.subscriptionRoadMap)
            ObservePurchaseByCoinsRoadMap(it.purchaseByCoinsRoadMap)
            ObservePayRoadMap(it.payRoadmap)
        }
        ObservePromoCodeRoadmap(multiCardViewModel.promoCodeRoadMap)
    }
}

/**
 * Тут собирается UI для MultiCard
 */
@Composable
internal fun StartScreen(viewModel: MultiCardViewModel) {
    val cardListUiState by viewModel.cardListStateFlow.collectAsState()
    val currentCardIndex by viewModel.currentCardIndexState.collectAsState()
    val dialogState by viewModel.dialogsState.collectAsState()

    // Starts at 0 and is passed as a MutableState, together with the scroll state, to whichever
    // layout is shown.
    val headerHeightPx = remember { mutableStateOf(0) }
    val scrollState = rememberLazyListState()
    val screenDensity = LocalDensity.current
    val context = getContext()

    // The derived value changes only when the boolean flips: first visible index 3 or more gives
    // true, and indexes 0 to 2 give false.
    val isOpenContentButtonShow = remember {
        derivedStateOf { scrollState.firstVisibleItemIndex > 2 }
    }

    // The dialog is composed before the layout; for the Hidden state it draws nothing.
    DialogDrawer(dialogState)
    // Lifecycle events of the hosting owner are forwarded to the view model for as long as this
    // composable stays in the composition.
    RepeatOnLifecycleObserver(viewModel::onLifecycleEvent)

    // byDevice picks 10 or 24 by device type. The absorber is remembered without keys, so a later
    // change in this value does not rebuild it.
    val preDrawableCount = byDevice(10, 24)
    val absorber = remember {
        GlideRequestsAbsorberImpl(
            context = context,
            requestsLimit = preDrawableCount,
            absorberOrientation = AbsorberOrientation.MIXED
        )
    }

    // The view model fills two separate parameters of each layout, and both layouts get the same
    // absorber and scroll state.
    ByDeviceOrientation(
        tablet = {
            MultiCardTablet(
                absorber,
                cardListUiState,
                scrollState,
                headerHeightPx,
                isOpenContentButtonShow,
                currentCardIndex,
                screenDensity,
                viewModel,
                viewModel
            )
        },
        phone = {
            MultiCardPhone(
                absorber,
                cardListUiState,
                scrollState,
                headerHeightPx,
                isOpenContentButtonShow,
                currentCardIndex,
                screenDensity,
                viewModel,
                viewModel
            )
        }
    )
}

@Composable
private fun DialogDrawer(data: DialogStateData) {
    // Each DialogStateData subtype maps to exactly one dialog; the else branch covers any other
    // subtype and, like Hidden, composes nothing.
    when (data) {
        is DialogStateData.DeleteDialog -> {
            RemoveContentDialog(
                description = UiText.ResourceText(R.string.remove_content_description),
                onAccept = remember(data) { { data.onDelete.invoke(data.content) } },
                onCancel = data.onCancelClick
            )
        }

        is DialogStateData.DownloadDialog -> {
            MultiCardDownloadAuthDialog(
                onLogin = data.onLoginClick,
                onCancel = data.onCancelClick
            )
        }

        is DialogStateData.SubscriptionDialog -> {
            MultiCardSubscriptionDialog(
                data.onDismissRequest,
                data.onSubscribeClick,
                data.onCancelClick
            )
        }

        is DialogStateData.AdultDialog -> {
            AdultContentDialog(data.onYesClick, data.onNoClick)
        }

        is DialogStateData.LoginContentDialog -> {
            LoginDialog(
                text = data.text,
                onLoginClick = data.onLoginClick,
                onCancelClick = data.onCancelClick
            )
        }

        is DialogStateData.PublisherSubscriptionDialog -> {
            PublisherAccessDialog(
                onSubscribeClick = data.onSubscribeClick,
                onNotNowClick = data.onNotNowClick
            )
        }

        is DialogStateData.PublisherDialog -> {
            PublisherDialog(data.onSkipClick)
        }

        is DialogStateData.Hidden -> {
            Unit
        }

        else -> {
            Unit
        }
    }
}
