/*
 * Binds a tab to a click handler, giving a no-argument callback for that tab.
 */
package ru.telvolin.books.favorites.screens.list.quotes

private fun tabClickAction(onTabClick: (TabsFilter) -> Unit, tab: TabsFilter): () -> Unit {
    return { onTabClick(tab) }
}
