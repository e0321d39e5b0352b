/*
 * Shows a bottom sheet only while the given state is Visible. The sheet's item goes to a
 * composable supplied by the caller, which reports back the elements to draw. The last reported
 * elements are remembered and drawn in a vertically scrolling column.
 */
package ru.telvolin.books.bottomsheets.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.Draw

@Composable
fun <T : TitleProvider> BaseBottomSheet(
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    data: BottomSheetData = LocalBottomSheetNavigator.current.bottomSheetData,
    state: BottomSheetState<T>,
    bottomPadding: Dp = 20.dp,
    onGetElements: @Composable (item: T, onGotElements: (BottomSheetUiState) -> Unit) -> Unit,
    onDismiss: () -> Unit,
) {
    // With Hidden, nothing is composed, so the navigator's Content is never opened.
    if (state is BottomSheetState.Visible) {
        LocalBottomSheetNavigator.current.Content(
            bottomSheetData = data,
            onDismiss = onDismiss,
        ) {
            // Starts as null, so the column stays empty until onGetElements reports elements.
            var uiState by remember { mutableStateOf<BottomSheetUiState?>(null) }
            // Runs on each recomposition of the sheet content. Every value reported replaces
            // uiState and recomposes the column.
            onGetElements(state.data) { uiState = it }
            val scrollState = rememberScrollState()
            Box(modifier = modifier) {
                // Bottom padding comes before verticalScroll, so the padding sits outside the
                // scrolling area and does not scroll away.
                Column(
                    modifier = innerModifier
                        .padding(bottom = bottomPadding)
                        .align(alignment)
                        .verticalScroll(scrollState)
                ) { uiState?.elements?.Draw() }
            }
        }
    }
}
