/*
 * Shows the podcast card screen for one content id. ThemeContent gets a component-holding view
 * model from the current ViewModelStoreOwner and asks it for the component for this id. It then
 * builds PodcastsViewModel through that component's factory. StartScreen collects the model's
 * state flows and draws the dialogs, the bottom sheets and a tablet or phone layout from them. The
 * model itself goes back to the dialogs and cards as their API, so user actions return to it. The
 * component must be resolved before the podcasts view model, because the factory closure captures
 * it.
 */
package ru.telvolin.books.podcasts.parent.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsDialog
import ru.telvolin.books.bottomsheets.sort.SortPodcastBottomSheet
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateData
import ru.telvolin.books.podcasts.parent.ppc.producers.PodcastsBottomSheetState
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.AdultContentDialog
import ru.telvolin.books.ui.ext.getContext

/**
 * Both the name given to ThemeComposeScreen and the event name embed contentId; for id 42 they are
 * "Podcast-42" and "/podcast/42".
 */
internal class PodcastsScreen(
    private val contentId: Int
) : ThemeComposeScreen("Podcast-$contentId"), EventualScreen {

    /**
     * eventScreenName only forwards this object's name, so it is fixed when the screen is
     * constructed.
     */
    private val eventScreen = EventScreen(eventScreenName = "/podcast/$contentId")
    override val eventScreenName: String
        get() = eventScreen.eventScreenName

    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        val owner = LocalViewModelStoreOwner.current
        // With no owner in the composition, checkNotNull throws IllegalStateException here, before
        // any view model is requested.
        checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // No factory is passed, so viewModel() falls back to the default creation path; the
        // owner's default extras are used when it offers them, otherwise empty extras.
        val componentViewModel: PodcastsComponentViewModel = viewModel(
            viewModelStoreOwner = owner,
            extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
        // The component must exist before the factory below is built, since the anonymous factory
        // captures it.
        val component = componentViewModel.getComponent(contentId)
        // This reads the same composition local as above, so both view models end up in the same
        // store.
        val podcastsOwner = LocalViewModelStoreOwner.current
        checkNotNull(podcastsOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // The view model is built by the Dagger component's assisted factory for this content id
        val podcastsViewModel: PodcastsViewModel = viewModel(
            viewModelStoreOwner = podcastsOwner,
            factory = object : ViewModelProvider.Factory {
                // modelClass is ignored; the unchecked cast holds because the requested type is
                // PodcastsViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.podcastsViewModelFactory.create(contentId) as T
            }
        )
        StartScreen(podcastsViewModel)
    }
}

/**
 * Each collectAsState subscribes to one of the model's flows, and any emission recomposes the
 * parts that read it.
 */
@Composable
internal fun StartScreen(
    model: PodcastsViewModel
) {
    val context = getContext()
    val cardState by model.cardStateFlow.collectAsState()
    val dialogsState by model.dialogsState.collectAsState()
    val episodesState by model.episodesStateFlow.collectAsState()
    val bottomSheetState by model.bottomSheetState.collectAsState()
    val actionsBottomSheetState by model.actionsBottomSheetState.collectAsState()
    val currentPlayerIndex by model.currentIndex.collectAsState()
    val scrollState = rememberLazyListState()
    // Gives 10 px corners on phones and 24 px on tablets.
    val roundPixels: Int = byDevice(phone = PHONE_CORNERS, tablet = CORNERS)
    // Remembered so the header height survives recomposition; both layouts get the same holder,
    // starting at 0.
    val headerHeight = remember { mutableStateOf(0) }
    // remember has no keys, so the absorber keeps the context and roundPixels from the first
    // composition.
    val absorber = remember { GlideRequestsAbsorberImpl(context, roundPixels, AbsorberOrientation.MIXED) }

    // Диалог с дополнительными действиями для подкаста
    PodcastActionsDialog(
        state = actionsBottomSheetState,
        api = model,
        onDismiss = model::closeActionsBottomSheet
    )

    // обработка системных диалогов
    DialogDrawer(dialogsState)

    // Life cycle effect
    OnComposeLifecycleEvent(model::onComposeLifecycleEvent)

    // Hidden draws nothing; dismissing the sort sheet calls the model's closeBottomSheet.
    BottomSheetDrawer(bottomSheetState, model::closeBottomSheet)

    // Both branches get the same state, scroll state and image loader; a null icon yields no error
    // resource.
    ByDeviceOrientation(
        tablet = {
            PodcastsCardTablet(
                absorber = absorber,
                cardState = cardState,
                episodesState = episodesState,
                scrollState = scrollState,
                headerHeightPx = headerHeight,
                currentIndex = currentPlayerIndex,
                commonPodcastApi = model,
                imageLoader = { url, icon -> fullUrlPainter(url = url, errorIcon = icon?.toErrorRes()) }
            )
        },
        phone = {
            PodcastsCardPhone(
                absorber = absorber,
                cardState = cardState,
                scrollState = scrollState,
                headerHeightPx = headerHeight,
                currentIndex = currentPlayerIndex,
                commonPodcastApi = model,
                episodesState = episodesState,
                imageLoader = { url, icon -> fullUrlPainter(url = url, errorIcon = icon?.toErrorRes()) }
            )
        }
    )
}

/**
 * Drawer for open dialogs
 */
@Composable
private fun DialogDrawer(data: DialogStateData) {
    // Any other DialogStateData variant shows no dialog.
    when (data) {
        is DialogStateData.LoginContentDialog -> {
            LoginDialog(text = data.description, onLoginClick = data.onLoginClick, onCancelClick = data.onCancelClick)
        }
        is DialogStateData.AdultDialog -> {
            AdultContentDialog(onAccept = data.onYesClick, onCancel = data.onNoClick)
        }
        else -> {}
    }
}

@Composable
private fun BottomSheetDrawer(
    state: PodcastsBottomSheetState,
    onCloseBottomSheet: () -> Unit
) {
    when (state) {
        is PodcastsBottomSheetState.SortBottomSheet -> {
            SortPodcastBottomSheet(state = state.data, onDismiss = onCloseBottomSheet)
        }
        is PodcastsBottomSheetState.Hidden -> {}
    }
}

/**
 * Pixel corner radius for tablets, chosen through byDevice in StartScreen.
 */
private const val CORNERS = 24
private const val PHONE_CORNERS = 10
