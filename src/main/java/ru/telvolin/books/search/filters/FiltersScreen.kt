/*
 * Shows the search filter screen. It builds a FiltersViewModel from the search DI component, sends
 * both the system back gesture and the toolbar arrow to one handler, and draws a toolbar with a
 * clear action, a scrolling body of badges and parameters, and an apply button. Everything is
 * driven by one collected filter UI state, and user actions go back to the same view model.
 */
package ru.telvolin.books.search.filters

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.search.R
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.search.widget.FiltersParams
import ru.telvolin.books.search.widget.SelectableBadgesCollectionWidget
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clickableClip

/**
 * Navigation event behaviour is delegated to a ChapterEvent built with the screen's route path.
 */
class FiltersScreen : ThemeComposeScreen("FiltersScreen"),
    RootEventualScreen by ChapterEvent("/search/parameters") {

    @Composable
    override fun ThemeContent() {
        // The DI component comes from a view model, so it is scoped to the same owner as the
        // filters model created below.
        val component = viewModel<SearchComponentViewModel>().component
        // The factory ignores modelClass and always returns
        // component.filtersViewModelFactory.create(). The unchecked cast holds only because this
        // call asks for FiltersViewModel. viewModel reuses a stored instance, so the factory runs
        // only when none exists yet.
        val model = viewModel<FiltersViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.filtersViewModelFactory.create() as T
            },
        )

        // The toolbar's back arrow calls the same handler, so both back paths behave the same.
        BackHandler(onBack = model::onBackPressed)

        FiltersWindow(model)
    }

    @Composable
    private fun FiltersWindow(model: FiltersViewModel) {
        // Each new value of filterUiState causes a recomposition, and every child below reads this
        // single snapshot.
        val state by model.filterUiState.collectAsState()
        Column {
            Toolbar(
                title = stringResource(R.string.search_filters_params_title),
                actions = {
                    Text(
                        text = stringResource(id = R.string.search_clear),
                        color = if (state.clearButtonVisibility) {
                            // clearButtonVisibility never hides the text. It only switches the
                            // colour and the enabled state of the click.
                            LibraryTheme.colors.textPrimary
                        } else {
                            LibraryTheme.colors.textTertiary
                        },
                        style = LibraryTheme.typography.p3RegularComp,
                        modifier = Modifier.clickableClip(
                            enabled = state.clearButtonVisibility,
                            onClick = model::onFiltersClearClick,
                        ),
                    )
                },
                onBackPress = model::onBackPressed,
            )

            // Only this body scrolls, while the toolbar stays fixed above it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        vertical = 24.dp,
                    )
                    .testTag(tag = "FiltersScreen"),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The badges and the apply button get 20dp horizontal padding here, but
                // FiltersParams gets none.
                SelectableBadgesCollectionWidget(
                    modifier = Modifier
                        .padding(
                            horizontal = 20.dp,
                        ),
                    filtersState = state,
                )
                // The view model itself receives the parameter widgets' events.
                FiltersParams(filters = state, uiEvents = model)

                // The button is enabled only while state.searchButtonEnabled is true.
                PrimaryButton(
                    modifier = Modifier
                        .padding(
                            horizontal = 20.dp,
                        )
                        .testTag(tag = "ApplyButton"),
                    text = stringResource(R.string.search_apply),
                    enable = state.searchButtonEnabled,
                    onClick = model::onSearchClick,
                )
            }
        }
    }
}
