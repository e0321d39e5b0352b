/*
 * Joins a quotes load state and a filter tab state into one Pair, the shape the special map
 * collector later turns into a screen state.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.quotes.Quote

private val quotesScreenStateCombiner: suspend (
    GeneralDataState<List<Quote>>,
    FilterTabsState,
) -> Pair<GeneralDataState<List<Quote>>, FilterTabsState>
    get() = { state: GeneralDataState<List<Quote>>, tabs: FilterTabsState -> Pair(state, tabs) }
