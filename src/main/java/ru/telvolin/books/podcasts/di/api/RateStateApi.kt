/*
 * Rating calls for podcast content: onRateClick submits a rating and answers with a Boolean, and
 * getBookRating reads ratings, optionally from storage only.
 */
package ru.telvolin.books.podcasts.di.api

import ru.telvolin.books.entity.pojo.book.ContentRating

interface RateStateApi {
    suspend fun onRateClick(
        contentId: Int,
        rating: Int
    ): Boolean

    suspend fun getBookRating(contentId: Int, fromStorageOnly: Boolean): List<ContentRating>
}
