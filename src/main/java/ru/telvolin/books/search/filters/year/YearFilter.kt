/*
 * Draws the screen for choosing a year range in search filters and passes every user action to a
 * `YearFilterViewModel`. `ThemeContent` gets a `SearchComponentViewModel` from the current
 * `ViewModelStoreOwner`, takes its `component`, and uses it to build the screen's view model
 * through a custom factory. `YearFilterScreen` collects the filter state and the dialog state,
 * then draws a toolbar with a clear action, a tappable summary of the range, an apply button and,
 * when requested, a `YearPickerDialog`. `SelectedYearsWidget` and `YearWidget` render the range,
 * showing fallback years in a dimmer colour when a bound is unset.
 */
package ru.telvolin.books.search.filters.year

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.curtain.DisableCurtainOnScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.entity.pojo.filter.newfilter.Years
import ru.telvolin.books.search.R
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.search.filters.isYearsNotEmpty
import ru.telvolin.books.search.filters.year.widget.YearPickerDialog
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

class YearFilter : ThemeComposeScreen(id = "YearFilter") {
    @Composable
    override fun ThemeContent() {
        DisableCurtainOnScreen()
        DisablePlayerOnScreen()
        // Fails fast with `error` when no owner is present. `viewModel` keys by class, so the same
        // `SearchComponentViewModel` comes back on each recomposition while this owner lives. The
        // owner's default creation extras are used when it offers them, and empty extras
        // otherwise.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val searchComponentViewModel: SearchComponentViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                viewModelStoreOwner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty,
        )
        val component = searchComponentViewModel.component
        val factoryStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The factory runs only when the store has no `YearFilterViewModel` yet, so
        // `component.yearFilterViewModel.create()` is called once per store rather than on every
        // recomposition. The unchecked cast holds because the requested class is fixed by the
        // declared type of `viewModel`.
        val viewModel: YearFilterViewModel = viewModel(
            viewModelStoreOwner = factoryStoreOwner,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.yearFilterViewModel.create() as T
                }
            },
        )
        YearFilterScreen(viewModel)
    }

    @Composable
    private fun YearFilterScreen(viewModel: YearFilterViewModel) {
        // Reading `.value` of these states inside composition makes this screen recompose whenever
        // the view model emits a new filter or dialog state.
        val state = viewModel.filterState.collectAsState()
        val yearsState = viewModel.dialogYearState.collectAsState()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                title = stringResource(id = R.string.search_filter_year_title),
                actions = {
                    Text(
                        modifier = Modifier.clickable(
                            enabled = state.value.isYearsNotEmpty(),
                            onClick = viewModel::onYearsFilterClearClick
                        ),
                        text = stringResource(id = R.string.search_clear),
                        style = LibraryTheme.typography.p3RegularComp,
                        color = if (state.value.isYearsNotEmpty()) LibraryTheme.colors.textPrimary else LibraryTheme.colors.textTertiary,
                    )
                },
                onBackPress = viewModel::onBackPressed
            )
            // `weight(1f)` gives this box the height left under the toolbar, and the inner column
            // is centred within it.
            Box(
                modifier = Modifier.weight(1f),
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SelectedYearsWidget(
                        modifier = Modifier
                            .clickable {
                                viewModel.showDialog()
                            }
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(20.dp),
                        years = state.value.years,
                        currentYear = viewModel.currentYear,
                    )
                    PrimaryButton(
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
                        text = stringResource(id = R.string.search_apply),
                        onClick = viewModel::onSearchClick,
                        enable = state.value.isYearsNotEmpty()
                    )
                }
                // The state is copied into a local value so that the `is` check can smart-cast it.
                // A property getter such as `State.value` cannot be smart-cast.
                val dialogYearState = yearsState.value
                if (dialogYearState is DialogYearState.Visible) {
                    // The view model itself is passed as the dialog's click handler, so picks made
                    // in the dialog go straight back to it.
                    YearPickerDialog(
                        years = dialogYearState.years,
                        clickEvents = viewModel,
                        startItems = dialogYearState.startYearsRange,
                        finishItems = dialogYearState.finishYearsRange,
                    )
                }
            }
        }
    }

    /**
     * Shows both bounds side by side with a divider. Example: `startYear` = null, `finishYear` =
     * 2010, current year 2024. The left side shows 1900 as a dimmed hint and the right side shows
     * 2010 in primary colour. If `finishYear` were also null, the right side would show 2024
     * dimmed.
     */
    @Composable
    private fun SelectedYearsWidget(
        modifier: Modifier = Modifier,
        years: Years,
        currentYear: Int,
    ) {
        val colors = LibraryTheme.colors
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = colors.backgroundSecondary,
                    shape = RoundedCornerShape(size = 8.dp)
                )
                .border(
                    width = 1.dp,
                    color = colors.backgroundStroke,
                    shape = RoundedCornerShape(size = 8.dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            YearWidget(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp),
                pair = stringResource(id = R.string.search_from_year) to (years.startYear ?: 1900),
                isHint = years.startYear == null
            )
            // A 1 dp by 45 dp vertical line that separates the two bounds.
            Spacer(
                modifier = Modifier
                    .height(45.dp)
                    .width(1.dp)
                    .background(color = colors.backgroundHover)
            )
            YearWidget(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp),
                pair = stringResource(id = R.string.search_before_year) to (years.finishYear ?: currentYear),
                isHint = years.finishYear == null
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
    }

    /**
     * Shows a label followed by a year. `isHint` dims only the year, while the label always uses
     * the primary text colour.
     */
    @Composable
    private fun YearWidget(
        modifier: Modifier = Modifier,
        pair: Pair<String, Int>,
        isHint: Boolean,
    ) {
        val theme = LibraryTheme
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = pair.first,
                style = theme.typography.p3RegularComp,
                color = theme.colors.textPrimary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = pair.second.toString(),
                style = theme.typography.p3RegularComp,
                color = if (isHint) theme.colors.textTertiary else theme.colors.textPrimary,
            )
        }
    }
}
