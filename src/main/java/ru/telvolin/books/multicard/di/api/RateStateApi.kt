/*
 * Sends one rating and reads ratings back in batches for many content ids.
 */
package ru.telvolin.books.multicard.di.api

import ru.telvolin.books.entity.pojo.book.ContentRating

interface RateStateApi {

    suspend fun onRateClick(contentId: Int, rating: Int): Boolean
    /**
     * May return null as well as a list, so callers must handle both.
     */
    suspend fun getBookRating(contentIds: List<Int>, fromStorageOnly: Boolean): List<ContentRating>?
}
