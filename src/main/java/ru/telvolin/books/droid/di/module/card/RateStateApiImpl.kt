/*
 * Exposes content rating to the multi-card module by passing writes and reads straight to
 * MultiCardRepository.
 */
package ru.telvolin.books.droid.di.module.card

import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.entity.pojo.book.ContentRating
import ru.telvolin.books.multicard.di.api.RateStateApi

class RateStateApiImpl(
    private val multiCardsRepository: MultiCardRepository,
    private val authProxy: AuthProxy
) : RateStateApi {

    /**
     * Returns the repository's Boolean outcome for saving the rating unchanged.
     */
    override suspend fun onRateClick(contentId: Int, rating: Int): Boolean {
        return multiCardsRepository.setBookRating(contentId, rating)
    }

    /**
     * fromStorageOnly is passed through to the repository unchanged.
     */
    override suspend fun getBookRating(contentIds: List<Int>, fromStorageOnly: Boolean): List<ContentRating> {
        return multiCardsRepository.getBookRating(contentIds, fromStorageOnly)
    }
}
