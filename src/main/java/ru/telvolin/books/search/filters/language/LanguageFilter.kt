/*
 * Builds a Compose screen for choosing book languages in the search filter. ThemeContent takes the
 * DI component from a shared SearchComponentViewModel and uses it to create a
 * LanguageFilterViewModel. LanguagesFilterScreen then collects two flows from that view model: the
 * UI state and the current filter parameters. UiState uses them to pick a toolbar and a body for
 * each state. In LanguagesResult the checkboxes, Clear, Apply, Repeat and Read offline controls
 * report back through method references on the view model, which updates the flows and triggers
 * the next recomposition.
 */
package ru.telvolin.books.search.filters.language

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import ru.telvolin.books.search.entity.LanguageGroupsData
import ru.telvolin.books.search.entity.LanguageGroupsDataImpl
import ru.telvolin.books.search.filters.GroupType
import ru.telvolin.books.search.filters.isLanguageGroupsNotEmpty
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.TextCheckBox

/**
 * Screen entry registered under the "LanguageFilter" name; all state lives in the view model, so
 * the composables here only render and forward events.
 */
internal class LanguageFilter : ThemeComposeScreen("LanguageFilter") {

    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        DisablePlayerOnScreen()
        // Called without a factory, so it returns the SearchComponentViewModel already stored for
        // the current ViewModelStoreOwner, or creates one; its component supplies the language
        // view model below.
        val viewModel: SearchComponentViewModel = viewModel()
        val component = viewModel.component
        // The factory is consulted only when the store holds no LanguageFilterViewModel yet, so
        // component.languagesFilterViewModel.create() runs once per owner and later recompositions
        // reuse the stored instance.
        val model: LanguageFilterViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The cast to T cannot be checked because of erasure; it holds because this
                // factory is only passed for LanguageFilterViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    component.languagesFilterViewModel.create() as T
            }
        )

        LanguagesFilterScreen(model)
    }

    @Composable
    private fun LanguagesFilterScreen(viewModel: LanguageFilterViewModel) {
        // Each emission on either flow recomposes this function and everything below it with the
        // new values.
        val uiState by viewModel.uiStateFlow.collectAsState()
        val filterState by viewModel.filterState.collectAsState()
        UiState(
            state = uiState,
            filterParamsModel = filterState,
            onBackPressed = viewModel::onBackPressed,
            onClickSearch = viewModel::onSearchApply,
            onFilterClearClick = viewModel::onLanguageFilterClearClick,
            onClickRepeat = viewModel::onClickRepeat,
            onLanguageClick = viewModel::onLanguageCheckedChange,
            onClickReadOffline = viewModel::onReadOfflineClick
        )
    }

    @Composable
    private fun LanguagesResult(
        languageGroups: LanguageGroupsData,
        filterParamsModel: FilterParamsModel = FilterParamsModel(),
        onClickSearch: () -> Unit,
        onLanguageClick: (Int, Boolean, GroupType) -> Unit
    ) {

        // Recomputed only when a different groups value arrives; headers appear only when both
        // lists have entries, e.g. top of 3 and other of 0 gives no headers and one flat list.
        val isShowSubtitle = remember(languageGroups) {
            languageGroups.top.isNotEmpty() && languageGroups.other.isNotEmpty()
        }
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list all height left after the button column, keeping Apply
            // pinned at the bottom while the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .testTag("LanguageFilterScreen")
            ) {
                if (isShowSubtitle)
                    item {
                        Text(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 8.dp)
                                .defaultPlaceHolder(languageGroups.isPlaceholder),
                            text = stringResource(id = R.string.search_popular).uppercase(),
                            color = LibraryTheme.colors.textSecondary,
                            style = LibraryTheme.typography.p4MediumComp
                        )
                    }
                // Rows are addressed by index with no keys, so item identity in the lazy list is
                // positional.
                items(languageGroups.top.size) { index ->
                    val data = languageGroups.top[index]
                    // The checked flag comes straight from the data, so the box changes only after
                    // the view model emits updated groups.
                    TextCheckBox(
                        text = data.name,
                        modifier = Modifier
                            .padding(22.dp)
                            .defaultPlaceHolder(languageGroups.isPlaceholder),
                        checked = data.checked,
                        onCheckedChange = {
                            onLanguageClick(data.id, it, GroupType.TOP)
                        }
                    )
                }
                if (isShowSubtitle)
                    item {
                        Text(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 8.dp)
                                .defaultPlaceHolder(languageGroups.isPlaceholder),
                            text = stringResource(id = R.string.search_other).uppercase(),
                            color = LibraryTheme.colors.textSecondary,
                            style = LibraryTheme.typography.p4MediumComp
                        )
                    }
                // Same row layout as the top group, but reported with GroupType.OTHER.
                items(languageGroups.other.size) { index ->
                    val data = languageGroups.other[index]
                    TextCheckBox(
                        text = data.name,
                        modifier = Modifier
                            .padding(22.dp)
                            .defaultPlaceHolder(languageGroups.isPlaceholder),
                        checked = data.checked,
                        onCheckedChange = {
                            onLanguageClick(data.id, it, GroupType.OTHER)
                        }
                    )
                }
            }
            // The button sits outside the LazyColumn on the modal background, so it never scrolls
            // away.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundModal)
            ) {
                PrimaryButton(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp)
                        .defaultPlaceHolder(languageGroups.isPlaceholder),
                    text = stringResource(id = R.string.search_apply),
                    onClick = onClickSearch,
                    enable = filterParamsModel.isLanguageGroupsNotEmpty()
                )
            }
        }
    }

    @Composable
    private fun UiState(
        state: LanguageUiState,
        filterParamsModel: FilterParamsModel,
        onBackPressed: () -> Unit,
        onClickSearch: () -> Unit,
        onFilterClearClick: () -> Unit,
        onClickRepeat: () -> Unit,
        onLanguageClick: (Int, Boolean, GroupType) -> Unit,
        onClickReadOffline: () -> Unit
    ) {
        Column {
            // The first when chooses only the toolbar: Loading and Result get the Clear action,
            // while Error and Empty show just the title and back arrow.
            when (state) {
                LanguageUiState.Loading, is LanguageUiState.Result -> Toolbar(
                    title = stringResource(id = R.string.search_filter_language_title),
                    onBackPress = onBackPressed,
                    actions = {
                        Text(
                            text = stringResource(id = R.string.search_clear),
                            modifier = Modifier.clickable(
                                onClick = onFilterClearClick,
                                enabled = filterParamsModel.isLanguageGroupsNotEmpty()
                            ),
                            color = if (filterParamsModel.isLanguageGroupsNotEmpty()) LibraryTheme.colors.textPrimary else LibraryTheme.colors.textTertiary,
                            style = LibraryTheme.typography.p3RegularComp
                        )
                    }
                )

                is LanguageUiState.Error, LanguageUiState.Empty -> Toolbar(
                    title = stringResource(id = R.string.search_filter_language_title),
                    onBackPress = onBackPressed,
                )

                else -> {}
            }
            // The second when chooses the body shown under the toolbar in the same Column.
            when (state) {
                // Loading draws the real layout filled with placeholder groups, whose
                // isPlaceholder flag turns on defaultPlaceHolder for every header, row and button.
                LanguageUiState.Loading -> LanguagesResult(
                    languageGroups = LanguageGroupsDataImpl.PlaceHolder,
                    onClickSearch = onClickSearch,
                    onLanguageClick = onLanguageClick
                )

                is LanguageUiState.Error -> ErrorScreenRepeatWithOffline(
                    networkErrorType = state.networkErrorType,
                    onClickRepeat = onClickRepeat,
                    onClickReadOffline = onClickReadOffline
                )

                is LanguageUiState.Result -> LanguagesResult(
                    languageGroups = state.languageGroupsDataImpl,
                    filterParamsModel = filterParamsModel,
                    onClickSearch = onClickSearch,
                    onLanguageClick = onLanguageClick
                )

                // An empty result reuses the error screen with an UNKNOWN error type, so the user
                // gets the same Repeat and Read offline choices as on a failure.
                LanguageUiState.Empty -> ErrorScreenRepeatWithOffline(
                    networkErrorType = NetworkErrorType.UNKNOWN(),
                    onClickRepeat = onClickRepeat,
                    onClickReadOffline = onClickReadOffline
                )
            }
        }
    }
}
