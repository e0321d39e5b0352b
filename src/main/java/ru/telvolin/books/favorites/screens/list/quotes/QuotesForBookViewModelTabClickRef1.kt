/*
 * Returns this view model's onTabClick as a function value bound to this instance.
 */
package ru.telvolin.books.favorites.screens.list.quotes

private fun QuotesForBookViewModel.`tabClickRef$1`(): (TabsFilter) -> Unit {
    return this::onTabClick
}
