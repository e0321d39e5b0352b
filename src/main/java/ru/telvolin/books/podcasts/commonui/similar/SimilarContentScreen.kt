/*
 * Shows the list of content similar to one item, with a toolbar, an accessibility filter and a
 * list laid out for phone or tablet. SimilarContentScreen gets the per-content component, builds
 * SimilarContentViewModel from it and hosts ContentDialog, which is driven by the view model's
 * dialog state. StartScreen then renders the view model's uiState. The same view model is passed
 * as the dialog's api and as the list's collectionApi, so actions from both return to it.
 */
package ru.telvolin.books.podcasts.commonui.similar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The screen key includes contentId, so screens for different items get different identities.
 */
class SimilarContentScreen(
    private val contentId: Int,
    private val title: UiText,
    private val collectionTitle: UiText?,
) : ThemeComposeScreen("SimilarContentScreen_$contentId") {
    @Composable
    override fun ThemeContent() {
        // The component is looked up by contentId, so the factory below uses that item's graph.
        val component = viewModel<PodcastsComponentViewModel>().getComponent(contentId)
        // The view model is created through the Dagger component's assisted factory
        val viewModel = viewModel<SimilarContentViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns a SimilarContentViewModel,
                // which is why the cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.similarContentViewModelFactory.create(contentId) as T
            },
        )

        // Reading value here subscribes this composable, so it recomposes whenever the dialog
        // state changes.
        val contentDialogState = viewModel.contentDialogState.collectAsState().value
        ContentDialog(
            state = contentDialogState,
            api = viewModel,
            onDismiss = viewModel::closeContentDialog,
        )

        // The cover loader is passed down as a lambda, so both list layouts load covers by URL in
        // the same way.
        StartScreen(
            title = title,
            collectionTitle = collectionTitle,
            model = viewModel,
        ) { trackUrl ->
            bookCoverPainter(trackUrl)
        }
    }
}

@Composable
private fun StartScreen(
    title: UiText,
    collectionTitle: UiText?,
    model: SimilarContentViewModel,
    getBookCover: @Composable (String) -> LoadingPainter,
) {
    val uiState = model.uiState.collectAsState()
    val titleText = title.asString()
    val collectionTitleText = collectionTitle?.asString()
    // If collectionTitle is null, the subtitle falls back to the generic similar-screen string.
    val titleToolbar = collectionTitleText
        ?: stringResource(R.string.podcasts_similar_screen_title)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = titleText,
            subtitle = titleToolbar,
            onBackPress = model::onBackPress,
        )
        // The filter is drawn as a placeholder while the status is still Init.
        AccessibilityFilter(
            isPlaceholder = uiState.value.status is PagingStateUI.Init,
            state = uiState.value.filterAccess.isFilter,
            onClick = uiState.value.filterAccess.onClickFilter,
        )
        // Both branches get the same status, API, cover type and loader; only the layout differs.
        ByDeviceOrientation(
            phone = {
                SimilarListPhone(
                    status = uiState.value.status,
                    collectionApi = model,
                    coverType = uiState.value.coverType,
                    loadPainter = getBookCover,
                )
            },
            tablet = {
                SimilarListTablet(
                    status = uiState.value.status,
                    collectionApi = model,
                    coverType = uiState.value.coverType,
                    loadPainter = getBookCover,
                )
            },
        )
    }
}
