/*
 * Same as the other bound reference: gives this view model's onTabClick as a function value.
 */
package ru.telvolin.books.favorites.screens.list.quotes

private fun QuotesForBookViewModel.`tabClickRef$2`(): (TabsFilter) -> Unit {
    return this::onTabClick
}
