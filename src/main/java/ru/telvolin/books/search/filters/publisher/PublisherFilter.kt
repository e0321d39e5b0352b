/*
 * Shows a filter screen where the user picks publishers to narrow a book search. ThemeContent gets
 * the view model through the search DI component. PublishersFilterScreen then collects three flows
 * from it (screen state, current filter params and search query) and hands them, with the view
 * model's callbacks, to UiState. UiState picks a toolbar and a body for each state: Result shows
 * the grouped publishers, Loading shows placeholder rows, and Error or Empty show a retry or
 * read-offline screen. Checkbox changes go back to the view model as publisher id, checked flag
 * and group type, and the apply button runs the search.
 */
package ru.telvolin.books.search.filters.publisher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import ru.telvolin.books.search.entity.PublisherGroupsData
import ru.telvolin.books.search.entity.PublisherGroupsDataImpl
import ru.telvolin.books.search.filters.GroupType
import ru.telvolin.books.search.filters.isPublisherGroupsNotEmpty
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.IconInfoScreen
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.SearchWindowWidget
import ru.telvolin.books.ui.compose.widget.SearchWindowWidgetApi
import ru.telvolin.books.ui.compose.widget.TextCheckBox

/**
 * The string passed to ThemeComposeScreen is this screen's name; all UI is built from ThemeContent
 * down through the private composables below.
 */
internal class PublisherFilter : ThemeComposeScreen("PublisherFilter") {

    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        DisablePlayerOnScreen()
        // The shared SearchComponentViewModel supplies the DI component that builds the screen's
        // own view model.
        val component = viewModel<SearchComponentViewModel>().component
        // The factory's create is called only when no PublisherFilterViewModel is stored yet for
        // the current owner. Later recompositions reuse the stored instance instead of calling
        // component.publisherFilterViewModel.create() again.
        val model = viewModel(PublisherFilterViewModel::class.java, factory = object : ViewModelProvider.Factory {
            // modelClass is ignored; the cast holds because the only class requested here is
            // PublisherFilterViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.publisherFilterViewModel.create() as T
            }
        })
        PublishersFilterScreen(model = model)
    }

    @Composable
    private fun PublishersFilterScreen(model: PublisherFilterViewModel) {
        // Each collectAsState subscribes to its flow, and every emission recomposes this function
        // with the new value.
        val state = model.uiStateFlow.collectAsState()
        val stateFilter = model.filterState.collectAsState()
        val stateQuery = model.queryFlow.collectAsState()
        // The cancel button shows only while the query has text. The view model itself is passed
        // as api, so the search box reports its events to the same object.
        UiState(
            state = state.value,
            model = stateFilter.value,
            query = stateQuery.value,
            isVisibleCancelButton = stateQuery.value.isNotEmpty(),
            onBackPressed = model::onBackPressed,
            onSearchClick = model::onSearchClick,
            onFilterClearClick = model::onPublisherFilterClearClick,
            onClickRepeat = model::onClickRepeat,
            onPublisherClick = model::onPublisherCheckedChange,
            onClickReadOffline = model::onReadOfflineClick,
            api = model,
        )
    }

    /**
     * The default arguments let the Loading branch pass only data and api; clicks in that mode
     * then hit the empty default lambdas.
     */
    @Composable
    private fun PublishersResult(
        data: PublisherGroupsData,
        model: FilterParamsModel = FilterParamsModel(),
        query: String = "",
        isVisibleCancelButton: Boolean = false,
        onSearchClick: () -> Unit = {},
        onLanguageClick: (publisherId: Int, isChecked: Boolean, type: GroupType) -> Unit = { _, _, _ -> },
        api: SearchWindowWidgetApi,
    ) {
        // The Popular and Other headers appear only when both groups have rows, and the value is
        // recomputed only when data changes. For example, 3 top and 0 other publishers give a
        // plain list of 3 rows with no headers.
        val isShowSubtitle = remember(data) { data.top.isNotEmpty() && data.other.isNotEmpty() }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SearchWindowWidget(
                searchText = query,
                buttonText = stringResource(id = UiR.string.common_cancel),
                hintText = stringResource(id = R.string.search_publishers),
                isButtonVisibility = isVisibleCancelButton,
                searchWindowApi = api,
            )
            // When both groups are empty, the nothing-found message replaces the list, and the
            // apply button is not shown either.
            if (data.top.isEmpty() && data.other.isEmpty()) {
                IconInfoScreen(
                    modifier = Modifier
                        .padding(20.dp)
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize(),
                    title = stringResource(id = UiR.string.ui_nothing_found_title),
                    message = stringResource(id = UiR.string.ui_nothing_found_message),
                )
            } else {
                // weight(1f) makes the list take the height left in the Column, so the apply
                // button column below stays pinned under it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .testTag("PublisherFilterScreen"),
                ) {
                    if (isShowSubtitle) {
                        item {
                            Text(
                                text = stringResource(id = ru.telvolin.books.search.R.string.search_popular).uppercase(),
                                modifier = Modifier
                                    .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 8.dp)
                                    .defaultPlaceHolder(data.isPlaceholder),
                                color = LibraryTheme.colors.textSecondary,
                                style = LibraryTheme.typography.p4MediumComp,
                            )
                        }
                    }
                    // Rows are built by index with no keys, so Compose tracks them by position
                    // within the group.
                    items(data.top.size) { index ->
                        data.top[index].let {
                            // Top rows report GroupType.TOP, so the view model can tell which
                            // group the publisher id came from. The handler arrives here under the
                            // parameter name onLanguageClick.
                            TextCheckBox(
                                text = it.name,
                                modifier = Modifier
                                    .padding(22.dp)
                                    .defaultPlaceHolder(data.isPlaceholder),
                                checked = it.checked,
                                onCheckedChange = { isChecked ->
                                    onLanguageClick(
                                        it.id,
                                        isChecked,
                                        GroupType.TOP,
                                    )
                                },
                            )
                        }
                    }
                    // This header sits between the two groups and follows the same
                    // both-groups-non-empty rule as the first header.
                    if (isShowSubtitle) {
                        item {
                            Text(
                                text = stringResource(id = ru.telvolin.books.search.R.string.search_other).uppercase(),
                                modifier = Modifier
                                    .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 8.dp)
                                    .defaultPlaceHolder(data.isPlaceholder),
                                color = LibraryTheme.colors.textSecondary,
                                style = LibraryTheme.typography.p4MediumComp,
                            )
                        }
                    }

                    // This block matches the top group, except that rows report GroupType.OTHER.
                    items(data.other.size) { index ->
                        data.other[index].let {
                            TextCheckBox(
                                text = it.name,
                                modifier = Modifier
                                    .padding(22.dp)
                                    .defaultPlaceHolder(data.isPlaceholder),
                                checked = it.checked,
                                onCheckedChange = { isChecked ->
                                    onLanguageClick(
                                        it.id,
                                        isChecked,
                                        GroupType.OTHER,
                                    )
                                },
                            )
                        }
                    }
                }
                // This column uses the modal background colour and holds the apply button below
                // the list.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = LibraryTheme.colors.backgroundModal),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Apply is enabled only while the filter params hold publisher groups, so a
                    // search cannot be applied with no publisher chosen.
                    PrimaryButton(
                        text = stringResource(id = R.string.search_apply),
                        enable = model.isPublisherGroupsNotEmpty(),
                        onClick = onSearchClick,
                        modifier = Modifier
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp)
                            .defaultPlaceHolder(data.isPlaceholder),
                    )
                }
            }
        }
    }

    /**
     * The state is nullable. For null, both when blocks fall to their else branch, so nothing is
     * drawn inside the Column.
     */
    @Composable
    private fun UiState(
        state: PublisherUiState?,
        model: FilterParamsModel,
        query: String,
        isVisibleCancelButton: Boolean,
        onBackPressed: () -> Unit,
        onSearchClick: () -> Unit,
        onFilterClearClick: () -> Unit,
        onClickRepeat: () -> Unit,
        onPublisherClick: (publisherId: Int, isChecked: Boolean, groupType: GroupType) -> Unit,
        onClickReadOffline: () -> Unit,
        api: SearchWindowWidgetApi,
    ) {
        // The toolbar and the body are placed in one Column, toolbar first.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This first when picks the toolbar only. Loading and Result get a Clear action, while
            // Error and Empty get a plain back-only toolbar.
            when (state) {
                PublisherUiState.Loading, is PublisherUiState.Result -> {
                    // The Clear text's colour and clickability both follow
                    // isPublisherGroupsNotEmpty(). With nothing selected it shows in the tertiary
                    // colour and ignores taps.
                    Toolbar(
                        title = stringResource(id = R.string.search_filter_publisher_title),
                        onBackPress = onBackPressed,
                        actions = {
                            Text(
                                text = stringResource(id = R.string.search_clear),
                                color = if (model.isPublisherGroupsNotEmpty()) LibraryTheme.colors.textPrimary else LibraryTheme.colors.textTertiary,
                                modifier = Modifier.clickable(
                                    onClick = onFilterClearClick,
                                    enabled = model.isPublisherGroupsNotEmpty(),
                                ),
                                style = LibraryTheme.typography.p3RegularComp,
                            )
                        },
                    )
                }
                is PublisherUiState.Error, PublisherUiState.Empty -> {
                    // On Error and Empty, Clear is left out, since there is no list to clear from.
                    Toolbar(
                        title = stringResource(id = R.string.search_filter_publisher_title),
                        onBackPress = onBackPressed,
                    )
                }
                else -> {}
            }
            // This second when picks the body under the toolbar for the same state.
            when (state) {
                is PublisherUiState.Result -> {
                    // Result passes the real grouped data together with the live filter params,
                    // query and callbacks.
                    PublishersResult(
                        data = state.publisherGroupsDataImpl,
                        model = model,
                        query = query,
                        isVisibleCancelButton = isVisibleCancelButton,
                        onSearchClick = onSearchClick,
                        onLanguageClick = onPublisherClick,
                        api = api,
                    )
                }
                // During loading, the screen shows placeholder rows with placeholder styling in
                // place of real data.
                PublisherUiState.Loading -> {
                    // fakePublisherViewModel() replaces model as the search box api, and the other
                    // arguments keep their defaults. Input during loading therefore does not reach
                    // the real view model.
                    PublishersResult(
                        data = PublisherGroupsDataImpl.PlaceHolder,
                        api = fakePublisherViewModel(),
                    )
                }
                is PublisherUiState.Error -> {
                    // Error passes its own networkErrorType. The Empty branch below reuses the
                    // same screen with a new NetworkErrorType.UNKNOWN(), so both offer retry and
                    // read-offline.
                    ErrorScreenRepeatWithOffline(
                        networkErrorType = state.networkErrorType,
                        onClickRepeat = onClickRepeat,
                        onClickReadOffline = onClickReadOffline,
                    )
                }
                is PublisherUiState.Empty -> ErrorScreenRepeatWithOffline(
                    networkErrorType = NetworkErrorType.UNKNOWN(),
                    onClickRepeat = onClickRepeat,
                    onClickReadOffline = onClickReadOffline,
                )
                else -> {}
            }
        }
    }
}
