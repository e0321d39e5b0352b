/*
 * Declares year picker callbacks: dismiss, select, and set first/second items.
 */
package ru.telvolin.books.search.filters.year.widget

interface YearPickerClickEvents {
    fun onDismissDialog()
    fun onSelectClick()
    fun setFirstItem(item: Int)
    fun setSecondItem(item: Int)
}
