package ru.telvolin.books.podcasts.commonui.similar

/**
 * SimilarContentScreen passes SimilarContentViewModel as this API to both list layouts.
 */
interface SimilarListApi {
    /**
     * On click "Repeat request".
     */
    fun onRepeatClick()

    fun onPageScrolled()

    /**
     * On click "Read Offline".
     */
    fun onReadOfflineClick()
}
