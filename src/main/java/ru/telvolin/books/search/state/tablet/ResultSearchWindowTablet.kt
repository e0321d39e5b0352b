/*
 * Renders tablet search results as one fixed-width lazy list: an availability switch at the top, a
 * sticky chip header when chip data is loading or loaded, then one row per content block or a
 * single fallback item. One list state is shared by a scroll-to-top effect keyed on the content
 * block state and by Scrolled, which calls the view model's onPageScrolled. The list is wrapped
 * with absorbGlideRequests using the same absorber that is handed to every block row.
 */
package ru.telvolin.books.search.state.tablet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.search.SearchViewModel
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.UiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.widget.ResultScreenUi
import ru.telvolin.books.search.widget.result.AvailabilitySwitcherWidget
import ru.telvolin.books.search.widget.result.ChipFlowWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.removeTapGestures
import ru.telvolin.books.ui.ext.evaluateWidth

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ResultSearchWindowTablet(
    absorber: GlideRequestsAbsorber,
    resultContentData: UiState.ResultQuerySearchState,
    onCoverShow: @Composable (imgUrl: String, absorber: GlideRequestsAbsorber) -> LoadingPainter,
    viewModel: SearchViewModel,
) {
    // The effect below and Scrolled both use this state, so they see the same scroll position.
    val state = rememberLazyListState()
    val switchState by viewModel.uiSwitchState.collectAsState()
    val windowConfiguration = LocalConfiguration.current
    // Computed by evaluateWidth from the current configuration and horizontalPadding; reading
    // LocalConfiguration.current here recomposes with a new width when the configuration changes.
    val defaultWidth = windowConfiguration.evaluateWidth(horizontalPadding)
    val listPadding = PaddingValues(top = 24.dp, bottom = 40.dp)
    // Runs again only when contentBlockState stops being equal to its previous value, so an
    // unchanged state on recomposition leaves the scroll position alone.
    LaunchedEffect(resultContentData.contentBlockState) {
        state.scrollToItem(0)
    }

    // When the chip state is Loading or Success, two items come before the block rows: the
    // switcher item and the sticky header.
    state.Scrolled(
        excludeItemsCount = 2,
        loadMore = viewModel::onPageScrolled
    )

    LazyColumn(
        modifier = Modifier
            .width(defaultWidth)
            .absorbGlideRequests(absorber),
        state = state,
        contentPadding = listPadding,
    ) {

        // The switcher and its spacer share one item, so they scroll away together.
        item {
            AvailabilitySwitcherWidget(
                switchState = switchState,
                onSwitch = viewModel::onAvailabilityClick,
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundPrimary)
                    .height(16.dp)
                    .removeTapGestures()
            )
        }

        val chipFlowDataState = resultContentData.chipFlowDataState
        // There is no else branch, so any other chip state adds no header and block rows start at
        // index 1 instead of 2.
        when (chipFlowDataState) {
            is WidgetState.Loading -> {
                // The Loading header is taken from a prebuilt lambda in
                // ResultSearchWindowTabletSingletons.
                stickyHeader(content = ResultSearchWindowTabletSingletons.lambda1)
            }

            is WidgetState.Success -> {
                // The 12.dp and 8.dp spacers paint the primary background, so rows passing under
                // the pinned header are hidden there. The last 20.dp spacer has no background, so
                // rows show through it.
                stickyHeader {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LibraryTheme.colors.backgroundPrimary)
                            .height(12.dp)
                            .removeTapGestures()
                    )
                    ChipFlowWidget(
                        modifier = Modifier.fillMaxWidth(),
                        data = chipFlowDataState.data,
                        isPlaceHolder = false
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LibraryTheme.colors.backgroundPrimary)
                            .height(8.dp)
                            .removeTapGestures()
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                    )
                }
            }
        }

        val contentBlockState = resultContentData.contentBlockState
        // Only Success produces rows. Loading and every other state fall to one lambda2 item.
        when (contentBlockState) {
            is WidgetState.Success -> {
                // No key is given, so rows are identified by their position.
                items(
                    items = contentBlockState.data,
                ) { blockData: BlockData ->
                    ResultScreenUi(
                        absorber = absorber,
                        blockData = blockData,
                        onCoverShow = onCoverShow
                    )
                }
            }

            else -> {
                item(content = ResultSearchWindowTabletSingletons.lambda2)
            }
        }
    }
}

/**
 * Used only in the width computation above.
 */
private val horizontalPadding = 40.dp
