/*
 * Shows a dialog with two side-by-side wheel pickers for a start year and an end year, plus cancel
 * and select buttons. Snapshot lists copied from startItems and finishItems back the pickers.
 * Effects keyed on those lists and on years move the wheels to the chosen years or to defaults. A
 * long-running effect reports every change of either wheel's current index, mapped to its year,
 * through clickEvents, so onSelectClick takes no values and only confirms.
 */
package ru.telvolin.books.search.filters.year.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.filter.newfilter.Years
import ru.telvolin.books.search.R
import ru.telvolin.books.search.utils.findLastYearIndex
import ru.telvolin.books.search.utils.findStartYearIndex
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.picker.Picker
import ru.telvolin.books.ui.compose.picker.rememberPickerState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun YearPickerDialog(
    modifier: Modifier = Modifier,
    years: Years,
    clickEvents: YearPickerClickEvents,
    startItems: List<Int>,
    finishItems: List<Int>
) {
    // The picker labels and the index collectors read these lists. The effects below refill them
    // in place rather than replacing them, so the existing readers see the new items.
    val firstItemsState = remember { mutableStateListOf(*startItems.toTypedArray()) }
    val secondItemsState = remember { mutableStateListOf(*finishItems.toTypedArray()) }

    // Year 2000 is preselected in the start list when no year is chosen
    val defaultFirstItemIndex = remember(startItems) { startItems.indexOf(2000) }
    // With no end year chosen, the end wheel defaults to its last item; for 35 items that is index
    // 34.
    val defaultSecondItemIndex = remember(finishItems) { finishItems.lastIndex }

    // The fallback is used when findStartYearIndex returns null. For startItems 1990..2024, the
    // default is indexOf(2000) = 10.
    val firstPickerState = rememberPickerState(
        initialItemIndex = firstItemsState.findStartYearIndex(years) ?: defaultFirstItemIndex,
        pageCount = firstItemsState.size
    )
    // This mirrors the start wheel, using findLastYearIndex and the last-item default.
    val secondPickerState = rememberPickerState(
        initialItemIndex = secondItemsState.findLastYearIndex(years) ?: defaultSecondItemIndex,
        pageCount = secondItemsState.size
    )

    // The effect restarts whenever the start list changes. It swaps the contents, then animates to
    // the chosen year or the default. The remember(startItems) default above has already been
    // recomputed for the new list in this composition.
    LaunchedEffect(startItems) {
        firstItemsState.clear()
        firstItemsState.addAll(startItems)
        val firstItemIndex = firstItemsState.findStartYearIndex(years) ?: defaultFirstItemIndex
        firstPickerState.animateScrollToItem(firstItemIndex)
    }
    // This is the end-list counterpart: refill, then animate to the chosen end year or the last
    // item.
    LaunchedEffect(finishItems) {
        secondItemsState.clear()
        secondItemsState.addAll(finishItems)
        val lastItemIndex = secondItemsState.findLastYearIndex(years) ?: defaultSecondItemIndex
        secondPickerState.animateScrollToItem(lastItemIndex)
    }
    // When years changes, both wheels jump without animation. Separate child launches let the two
    // scrolls run concurrently instead of one waiting for the other.
    LaunchedEffect(years) {
        val firstItemIndex = firstItemsState.findStartYearIndex(years) ?: defaultFirstItemIndex
        val lastItemIndex = secondItemsState.findLastYearIndex(years) ?: defaultSecondItemIndex
        launch { firstPickerState.scrollToItem(firstItemIndex) }
        launch { secondPickerState.scrollToItem(lastItemIndex) }
    }
    // Keyed on Unit, this runs once for the dialog's lifetime. Each collect suspends indefinitely,
    // so each collect needs its own launch.
    LaunchedEffect(Unit) {
        launch {
            // snapshotFlow emits when currentItemIndex changes. mapNotNull drops indexes that fall
            // outside the current list, such as during a refill, so only real years reach
            // setFirstItem.
            snapshotFlow { firstPickerState.currentItemIndex }
                .mapNotNull { firstItemsState.getOrNull(it) }
                .collect { clickEvents.setFirstItem(it) }
        }
        launch {
            // This is the same reporting for the end wheel, through setSecondItem.
            snapshotFlow { secondPickerState.currentItemIndex }
                .mapNotNull { secondItemsState.getOrNull(it) }
                .collect { clickEvents.setSecondItem(it) }
        }
    }

    // Dismissing from outside the dialog calls the same handler as the cancel button.
    ComposeDialog(
        onDismissRequest = { clickEvents.onDismissDialog() }
    ) {
        Column(
            modifier = modifier
                .padding(horizontal = 12.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.search_select_years),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.h4Comp
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // textContent maps a page index to its year, or to an empty label when the index
                // is past the list's end.
                Picker(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 15.dp),
                    pickerState = firstPickerState,
                    textContent = {
                        firstItemsState.getOrNull(it)?.toString() ?: ""
                    }
                )
                Picker(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 15.dp),
                    pickerState = secondPickerState,
                    textContent = {
                        secondItemsState.getOrNull(it)?.toString() ?: ""
                    }
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.search_cancel),
                    onClick = clickEvents::onDismissDialog
                )
                // The chosen years have already been pushed through setFirstItem and
                // setSecondItem, so this click passes nothing.
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.search_select),
                    onClick = clickEvents::onSelectClick
                )
            }
        }
    }
}
