/*
 * Shows one podcast episode as a themed Compose screen keyed by its content id. ThemeContent gets
 * a view model for that id through the podcasts component and passes it to StartScreen.
 * StartScreen collects the view model's card, dialog and action-sheet flows, so each new value
 * recomposes the matching part: the actions sheet, the single dialog picked by DialogDrawer, or
 * the episode content. User actions and composition lifecycle events go back to the same view
 * model.
 */
package ru.telvolin.books.podcasts.episode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsDialog
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel
import ru.telvolin.books.podcasts.episode.ui.PodcastEpisodeStateScreen
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateData
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.AdultContentDialog
import ru.telvolin.books.ui.compose.widget.RemoveContentDialog
import ru.telvolin.books.ui.ext.getContext

/**
 * The content id goes into both the screen key and the event path, so each episode gets its own
 * key; for example, id 42 gives "EpisodePodcast-42".
 */
class EpisodeScreen(private val contentId: Int) : ThemeComposeScreen("EpisodePodcast-$contentId"), EventualScreen {

    private val eventScreen = EventScreen(
        "/vypusk_podcasta/$contentId"
    )

    /**
     * Reads the path from the stored EventScreen, so every call returns the name built at
     * construction.
     */
    override val eventScreenName: String get() = eventScreen.eventScreenName


    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()

        val viewModelComponent: PodcastsComponentViewModel = viewModel()
        // The component is requested for this screen's contentId, and its factory then builds the
        // episode view model for the same id.
        val component = viewModelComponent.getComponent(contentId)
        // The episode view model is built by the podcasts component's assisted factory
        val viewModel: EpisodeViewModel =
            viewModel(factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because this factory returns an EpisodeViewModel whatever
                // class is requested. viewModel() runs it only when its store has no
                // EpisodeViewModel yet.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.episodeViewModelFactory.create(contentId) as T
            })
        StartScreen(viewModel = viewModel)
    }

    @Composable
    private fun StartScreen(viewModel: EpisodeViewModel) {
        val context = getContext()

        // Each flow is read through a delegate, so a new emission recomposes StartScreen with the
        // latest card, dialog or sheet state.
        val cardState by viewModel.cardStateFlow.collectAsState()
        val dialogState by viewModel.dialogsState.collectAsState()
        val actionSheetState by viewModel.actionsBottomSheetState.collectAsState()

        val cornerSizeDp = byDevice(10, 24).toInt()
        // remember keeps one absorber across recompositions. It is not rebuilt when the context or
        // corner size changes.
        val glideAbsorber = remember {
            GlideRequestsAbsorberImpl(
                context,
                cornerSizeDp,
                AbsorberOrientation.MIXED
            )
        }

        // The trailing lambda closes the sheet by calling back into the view model.
        PodcastActionsDialog(
            actionSheetState,
            viewModel
        ) { viewModel.closeActionsBottomSheet() }

        // Which dialog shows, if any, follows only the latest dialogsState value.
        DialogDrawer(dialogState)

        // Forwards each lifecycle event seen by the composition to the view model.
        OnComposeLifecycleEvent { viewModel.onComposeLifecycleEvent(it) }

        // Covers load through bookCoverPainter, while icons use fullUrlPainter with the error
        // mapped to a fallback resource by toErrorRes.
        PodcastEpisodeStateScreen(
            state = cardState,
            absorber = glideAbsorber,
            commonEpisodeCommonApi = viewModel,
            imageLoader = { url -> bookCoverPainter(url = url) },
            iconsLoader = { url, error ->
                fullUrlPainter(
                    url = url,
                    errorIcon = error.toErrorRes()
                )
            },
        )
    }

    @Composable
    private fun DialogDrawer(data: DialogStateData) {
        // Only one dialog is drawn at a time; Hidden and any other subtype draw nothing.
        when (data) {
            is DialogStateData.LoginContentDialog -> {
                // Title, description and both callbacks are copied from the state into a Visible
                // login dialog state.
                LoginDialog(
                    state = LoginDialogState.Visible(
                        title = data.title,
                        description = data.description,
                        onLoginClick = data.onLoginClick,
                        onCancelClick = data.onCancelClick
                    )
                )
            }

            is DialogStateData.DeleteDialog -> {
                // The description is a fixed string resource, and only the two callbacks come from
                // the state.
                RemoveContentDialog(
                    description = UiText.ResourceText(R.string.remove_content_description),
                    onAccept = data.onYesClick,
                    onCancel = data.onNoClick
                )
            }

            is DialogStateData.AdultDialog -> {
                AdultContentDialog(
                    onAccept = data.onYesClick,
                    onCancel = data.onNoClick
                )
            }

            is DialogStateData.Hidden -> {}

            else -> {
                //DO NOTHING
            }
        }
    }
}
