/*
 * Interface for a search-results screen to take page scrolling, offline-reading and repeat clicks.
 */
package ru.telvolin.books.multicard.ui.searchContent

interface SearchContentApi {
    fun onPageScrolled()
    fun onReadOfflineClick()
    fun onRepeatClick()
}
