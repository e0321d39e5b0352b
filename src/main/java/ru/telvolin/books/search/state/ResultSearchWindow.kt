/*
 * Renders the search result screen as one lazy list: an availability switch, a pinned filter-chip
 * header, then either a grey skeleton or the result blocks. ResultSearchWindow reads the chip and
 * content states from the given UiState.ResultQuerySearchState and the switch state from the
 * SearchViewModel. It sends user actions, switch taps and scrolling, back to view model methods.
 * Each time the content state changes, the list scrolls back to the top. BlockDataPlaceHolder
 * draws the skeleton whenever the content state is anything but Success.
 */
package ru.telvolin.books.search.state

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.search.SearchViewModel
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.UiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.widget.ResultScreenUi
import ru.telvolin.books.search.widget.result.AvailabilitySwitcherWidget
import ru.telvolin.books.search.widget.result.ChipFlowData
import ru.telvolin.books.search.widget.result.ChipFlowWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.removeTapGestures

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ResultSearchWindow(
    absorber: GlideRequestsAbsorber,
    resultContentData: UiState.ResultQuerySearchState,
    onCoverShow: @Composable (String, GlideRequestsAbsorber) -> LoadingPainter,
    viewModel: SearchViewModel
) {

    // One list state is remembered across recompositions and shared by the scroll-to-top effect,
    // the Scrolled helper and the LazyColumn, so all three act on the same scroll position.
    val listState = rememberLazyListState()

    // Subscribes to the view model's switch state for as long as this composable stays in the
    // composition; the value is read inside the first item, so a switch change only needs that
    // item redrawn.
    val switchState = viewModel.uiSwitchState.collectAsState()

    val contentBlockState: WidgetState<List<BlockData>> = resultContentData.contentBlockState

    // The effect is keyed on the content state and restarts whenever a state that is not equal to
    // the previous one arrives. For example, when Loading is followed by Success, the list jumps
    // to index 0, the switch item, and the user never lands in the middle of old results.
    LaunchedEffect(contentBlockState) {
        listState.scrollToItem(index = 0)
    }

    // Paging is left to the Scrolled helper, which gets this list state, the number 2 and
    // onPageScrolled as its load-more callback; what counts as a new page is decided in the view
    // model.
    listState.Scrolled(
        2,
        loadMore = viewModel::onPageScrolled
    )

    // Блок с результатом запроса

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .absorbGlideRequests(absorber),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 40.dp)
    ) {
        // Switcher доступности (всегда отображается)
        item {
            // The first item is index 0, the position the scroll-to-top effect returns to, and it
            // is emitted for every chip and content state.
            AvailabilitySwitcherWidget(
                switchState = switchState.value,
                onSwitch = viewModel::onAvailabilityClick,
            )
            // This strip has the screen background, so it fills the gap under the switch with the
            // same colour as the screen.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundPrimary)
                    .height(12.dp)
                    .removeTapGestures()
            )
        }

        // Фильтры (отображаются как sticky header при загрузке и при успешном получении)
        when (resultContentData.chipFlowDataState) {
            is WidgetState.Loading -> {
                // While the chips are loading, the header content is a fixed composable lambda
                // that takes no chip data.
                stickyHeader(content = ComposableSingletonsResultSearchWindow.getLambda1())
            }
            is WidgetState.Success -> {
                // The header stays pinned to the top while the results scroll under it. The
                // spacers with a background cover the rows passing behind the chips.
                stickyHeader {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LibraryTheme.colors.backgroundPrimary)
                            .height(12.dp)
                            .removeTapGestures()
                    )
                    // The cast cannot fail because this branch runs only for Success. The chip
                    // data itself is nullable and is passed on unchanged.
                    ChipFlowWidget(
                        modifier = Modifier.fillMaxWidth(),
                        data = (resultContentData.chipFlowDataState as WidgetState.Success<ChipFlowData?>).data,
                        isPlaceHolder = false,
                    )
                    // This is the second background strip, 8dp high. It closes the opaque part of
                    // the pinned header below the chips.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LibraryTheme.colors.backgroundPrimary)
                            .height(8.dp)
                            .removeTapGestures()
                    )
                    // This spacer has no background, so rows scrolling under the pinned header
                    // show through this 20dp strip, which also separates the chips from the first
                    // result.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                    )
                }
            }
            else -> Unit
        }

        // Контент с результатами
        if (contentBlockState !is WidgetState.Success) {
            // Заглушка, пока результаты не получены
            item {
                // Any content state other than Success, including errors, gets this single
                // skeleton item, so the screen never shows an empty area below the header.
                BlockDataPlaceHolder()
            }
        } else {
            // Есть результаты
            val dataList = contentBlockState.data
            // The smart cast holds because contentBlockState is a local val. An empty list adds no
            // items after the header. The items have no keys, so they are identified by their
            // position.
            items(dataList) { blockData ->
                ResultScreenUi(absorber, blockData, onCoverShow)
            }
        }
    }
}

@Composable
internal fun BlockDataPlaceHolder() {
    // The total skeleton height is 794dp. That is 22dp padding at top and bottom, 2×(54+12) for
    // the circle rows, 12, 3×(90+12) for the tall rows, 12, and 3×(84+12) for the square rows.
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 22.dp)) {
        // The first group has two rows, each with a 52dp circle and two text bars. Its row height
        // is 54dp, because the bars (24+6+24) are taller than the circle.
        repeat(2) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .clipBackground(LibraryTheme.colors.backgroundSecondary, CircleShape)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Box(
                        modifier = Modifier
                            .size(164.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .size(103.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                }
                // The weighted spacer takes all width left in the row and pushes the 32dp square
                // to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(32.dp, 32.dp)
                        .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The second group has three rows, each with a 56×90 rectangle and three bars. The
        // rectangle sets the row height to 90dp, above the 84dp of the bars.
        repeat(3) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .size(56.dp, 90.dp)
                        .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Box(
                        modifier = Modifier
                            .size(164.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .size(103.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .size(45.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(32.dp, 32.dp)
                        .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The third group has three rows, each with a 56dp square. Here the three bars (3×24+2×6 =
        // 84dp) are taller than the square and set the row height.
        repeat(3) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Box(
                        modifier = Modifier
                            .size(164.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .size(103.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .size(45.dp, 24.dp)
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(32.dp, 32.dp)
                        .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(6.dp))
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
