/*
 * Callbacks a search field sends to its host for edits, cancel, clear, submit and focus.
 */
package ru.telvolin.books.ui.compose.widget

interface SearchWindowWidgetApi {
    fun onSearchViewChangedClick(text: String)
    fun onSearchCancelClick()
    fun onSearchViewClearClick()
    fun onSearchClick()
    fun onFocusChanged(focused: Boolean)
}
