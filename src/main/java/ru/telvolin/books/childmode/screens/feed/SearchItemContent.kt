/*
 * Draws the search field as a lazy-list item and links it with focus and scrolling. The field
 * holds the shared focusRequester, and gaining focus jumps the list to its first item. A focus
 * effect then requests or clears focus to match isSearchEnabled.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.widget.SearchWindowWidget

internal class SearchItemContent(
    private val focusRequester: FocusRequester,
    private val query: String,
    private val isSearchEnabled: Boolean,
    private val searchApi: ChildSearchApi,
    private val scope: CoroutineScope,
    private val scrollState: LazyListState,
    private val focusManager: FocusManager,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        SearchWindowWidget(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused) ScrollToTopOnClickAction(scope, scrollState).invoke() },
            searchText = query,
            hintText = stringResource(R.string.child_mode_search_hint),
            isButtonVisibility = isSearchEnabled,
            searchWindowApi = searchApi,
        )
        // Keyed only on isSearchEnabled, so the effect restarts just when that flag flips, and the
        // FocusEffectAction built on other recompositions is dropped. It runs after composition,
        // once the focusRequester modifier above is attached, which requestFocus needs.
        LaunchedEffect(isSearchEnabled, FocusEffectAction(isSearchEnabled, focusRequester, focusManager))
        Spacer(modifier = Modifier.height(36.dp))
    }
}
