/*
 * Pairs the available tab filters with the currently selected one.
 */
package ru.telvolin.books.favorites.screens.list.quotes

internal data class FilterTabsState(
    val filters: List<TabsFilter>,
    val selectedFilter: TabsFilter
)
