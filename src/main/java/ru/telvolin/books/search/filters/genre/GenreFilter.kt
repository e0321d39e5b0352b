/*
 * Builds a Compose screen for choosing genres in a search filter: a list of genre checkboxes, a
 * Clear action in the toolbar and an Apply button. ThemeContent gets a view model from the search
 * component and hands it to GenreTreeFilterScreen. That function collects the view model's
 * UI-state flow and filter flow, and sends every user action back to view-model methods. UiState
 * checks the current state twice, first to pick the toolbar and then to pick the body: a
 * placeholder list, the real list or an error screen. Checkbox marks come from the genre data,
 * while the Clear and Apply buttons are enabled from the filter model.
 */
package ru.telvolin.books.search.filters.genre

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.search.R
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.search.entity.GenreTreeData
import ru.telvolin.books.search.entity.GenreTreeDataImpl
import ru.telvolin.books.search.entity.SimpleGenre
import ru.telvolin.books.search.filters.isGenreNotEmpty
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.TextDescriptionCheckBox

class GenreFilter : ThemeComposeScreen(id = "GenreFilter") {

    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        DisablePlayerOnScreen()
        // The search component view model is looked up through viewModel(), so it comes from the
        // current ViewModelStoreOwner; its component supplies the factory for this screen's view
        // model.
        val parentComponent = viewModel<SearchComponentViewModel>().component

        // A custom factory lets the component build the view model. The factory is only called
        // when the store has no instance yet, so the same view model survives recomposition.
        val model = viewModel<GenreFilterViewModel>(factory = object : ViewModelProvider.Factory {
            // modelClass is ignored and the result is always cast to T, which only holds because
            // viewModel is asked for GenreFilterViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return parentComponent.genreFilterViewModel.create() as T
            }
        })
        GenreTreeFilterScreen(model)
    }

    @Composable
    private fun GenreTreeFilterScreen(model: GenreFilterViewModel) {
        UiState(
            state = model.uiStateFlow.collectAsState().value,
            model = model.filterState.collectAsState().value,
            onBackPressed = model::onBackPressed,
            onClickSearch = model::onApplyClick,
            onFilterClearClick = model::onGenreFilterClearClick,
            onClickRepeat = model::onClickRepeat,
            onGenreClick = model::onGenreCheckedChanged,
            onMoveInsideGenreTree = model::onMoveInsideGenreTree,
            onClickReadOffline = model::onReadOfflineClick,
        )
        // Always enabled, so system back goes through the view model just like the toolbar arrow,
        // instead of leaving the screen directly.
        BackHandler(enabled = true) {
            model.onBackPressed()
        }
    }

    /**
     * The default filter model and no-op callbacks let the Loading state call this with
     * placeholder data alone, so the placeholder list reacts to no input.
     */
    @Composable
    private fun GenreResult(
        data: GenreTreeData,
        model: FilterParamsModel = FilterParamsModel(),
        onClickSearch: () -> Unit = {},
        onGenreClick: (genre: SimpleGenre, checked: Boolean) -> Unit = { _, _ -> },
        onMoveInsideGenreTree: (parentId: Int, moveBack: Boolean) -> Unit = { _, _ -> }
    ) {
        Column {

            // weight(1f) makes the list fill the height left over, keeping the Apply button column
            // pinned below it.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .testTag("FilterGenreScreen")
            ) {
                items(data.genres.size) { index ->
                    val genre = data.genres[index]
                    // The checkbox's new value is passed with the genre to onGenreClick, and its
                    // arrow callback passes genre.id with the boolean as moveBack. The view model
                    // decides what the tree shows next.
                    TextDescriptionCheckBox(
                        text = genre.name,
                        modifier = Modifier
                            .padding(22.dp)
                            .defaultPlaceHolder(data.isPlaceholder),
                        description = genre.description,
                        checked = genre.checked,
                        arrowVisibility = genre.showNextArrow,
                        onCheckedChange = {
                            onGenreClick(genre, it)
                        },
                        onMoveInside = {
                            onMoveInsideGenreTree(genre.id, it)
                        }
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundModal)
            ) {
                // The button is enabled only when the filter model holds at least one genre. For
                // example, after the user checks one genre and the filter flow emits it, Apply
                // becomes clickable.
                PrimaryButton(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp)
                        .defaultPlaceHolder(data.isPlaceholder),
                    text = stringResource(id = R.string.search_apply),
                    onClick = onClickSearch,
                    enable = model.genres.isNotEmpty()
                )
            }
        }
    }

    @Composable
    private fun UiState(
        state: GenreUiState,
        model: FilterParamsModel,
        onBackPressed: () -> Unit,
        onClickSearch: () -> Unit,
        onFilterClearClick: () -> Unit,
        onClickRepeat: () -> Unit,
        onGenreClick: (genre: SimpleGenre, checked: Boolean) -> Unit,
        onMoveInsideGenreTree: (parentId: Int, moveBack: Boolean) -> Unit,
        onClickReadOffline: () -> Unit
    ) {
        Column {
            // The first pass picks the toolbar. Loading and Result get the Clear action, while
            // Error and Empty get only the title and back arrow.
            when (state) {
                GenreUiState.Loading,
                is GenreUiState.Result -> {
                    Toolbar(
                        title = stringResource(id = R.string.search_filter_genre_title),
                        actions = {
                            Text(
                                text = stringResource(id = R.string.search_clear),
                                modifier = Modifier.clickable(
                                    enabled = model.isGenreNotEmpty(),
                                    onClick = onFilterClearClick,
                                ),
                                color = if (model.isGenreNotEmpty()) {
                                    LibraryTheme.colors.textPrimary
                                } else {
                                    LibraryTheme.colors.textTertiary
                                },
                                style = LibraryTheme.typography.p3RegularComp
                            )
                        },
                        onBackPress = onBackPressed
                    )
                }

                is GenreUiState.Error,
                GenreUiState.Empty -> {
                    Toolbar(
                        title = stringResource(id = R.string.search_filter_genre_title),
                        onBackPress = onBackPressed
                    )
                }

                else -> {}
            }

            // The second pass picks the body under the toolbar. Any state not matched here leaves
            // the body blank.
            when (state) {
                GenreUiState.Loading -> {
                    // Only placeholder data is passed here, so the real filter model and callbacks
                    // are not wired during loading.
                    GenreResult(GenreTreeDataImpl.PlaceHolder)
                }

                is GenreUiState.Result -> GenreResult(
                    state.genreTree,
                    model,
                    onClickSearch,
                    onGenreClick,
                    onMoveInsideGenreTree,
                )

                is GenreUiState.Error -> ErrorScreenRepeatWithOffline(
                    networkErrorType = state.networkErrorType,
                    onClickRepeat = onClickRepeat,
                    onClickReadOffline = onClickReadOffline
                )

                is GenreUiState.Empty -> ErrorScreenRepeatWithOffline(
                    networkErrorType = NetworkErrorType.UNKNOWN(),
                    onClickRepeat = onClickRepeat,
                    onClickReadOffline = onClickReadOffline
                )

                else -> {}
            }
        }
    }
}
