/*
 * Declares cover search list actions: repeat, read offline, page scrolled.
 */
package ru.telvolin.books.search.list.cover

interface CoverSearchListApi {
    fun onRepeatClick()
    fun onReadOfflineClick()
    fun onPageScrolled()
}
