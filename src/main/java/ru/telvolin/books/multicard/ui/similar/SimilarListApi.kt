/*
 * Callbacks for offline reading, retry and page scrolling from a list.
 */
package ru.telvolin.books.multicard.ui.similar

interface SimilarListApi {

    fun onReadOfflineClick()
    fun onRepeatClick()
    fun onPageScrolled()
}
