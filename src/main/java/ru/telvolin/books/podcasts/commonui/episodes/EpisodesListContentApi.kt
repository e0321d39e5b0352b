/*
 * Callbacks the episode list content sends to its owner for retry, offline reading and paging.
 */
package ru.telvolin.books.podcasts.commonui.episodes

internal interface EpisodesListContentApi {
    fun onRepeatClick()
    fun onReadOfflineClick()
    fun onPageScrolled()
}
