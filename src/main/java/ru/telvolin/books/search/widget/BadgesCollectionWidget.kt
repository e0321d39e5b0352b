/*
 * Renders chip rows for badge and filter states: real items once loaded, a fixed placeholder list
 * while loading, and nothing otherwise. Each widget matches the state's subtype to pick one chip
 * flow and passes its modifier through.
 */
package ru.telvolin.books.search.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.telvolin.books.search.entity.BadgeItemUI
import ru.telvolin.books.search.entity.BadgesSearchState
import ru.telvolin.books.search.state.FiltersState

@Composable
fun BadgesCollectionWidget(
    modifier: Modifier = Modifier,
    badgesSearchState: BadgesSearchState
) {
    // The placeholder list is kept across recompositions and is recomputed only when the list
    // object changes.
    val badgePlaceholderList = remember(BadgeItemUI.Placeholder.placeholderList) {
        BadgeItemUI.Placeholder.placeholderList
    }
    when (badgesSearchState) {
        is BadgesSearchState.BadgesState -> ChipFlowCategoryWidget(
            badges = badgesSearchState.badgeItems,
            modifier = modifier
        )
        is BadgesSearchState.Placeholder -> ChipFlowCategoryWidget(
            badges = badgePlaceholderList,
            isPlaceholder = badgesSearchState.isPlaceholder,
            modifier = modifier
        )
        // Invisible and any unmatched state emit no UI.
        BadgesSearchState.Invisible -> Unit
        else -> Unit
    }
}

@Composable
fun SelectableBadgesCollectionWidget(
    modifier: Modifier = Modifier,
    filtersState: FiltersState
) {
    // The key is rebuilt on each recomposition, and the block runs again only when the new list is
    // not equal to the previous one.
    val selectableBadgesPlaceholderList = remember(FiltersState.PlaceHolder.getPlaceholderList()) {
        FiltersState.PlaceHolder.getPlaceholderList()
    }
    // Filter placeholders always show as placeholders, while badge placeholders take that flag
    // from their state.
    when (filtersState) {
        is FiltersState.Result -> SelectableChipFlowCategoryWidget(
            badges = filtersState.selectableBadgeItems,
            modifier = modifier
        )
        is FiltersState.PlaceHolder -> SelectableChipFlowCategoryWidget(
            badges = selectableBadgesPlaceholderList,
            isPlaceholder = true,
            modifier = modifier
        )
        else -> Unit
    }
}
