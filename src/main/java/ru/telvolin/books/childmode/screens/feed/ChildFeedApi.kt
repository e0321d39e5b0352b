/*
 * Callbacks the child feed UI calls for offline reading, search toggling, exit, refresh and
 * paging.
 */
package ru.telvolin.books.childmode.screens.feed

internal interface ChildFeedApi {
    fun onSectionOfflineClick()
    fun changeSearchEnabled(isEnabled: Boolean)
    fun onExitClick()
    fun onRefresh()
    fun loadFeedMore()
}
