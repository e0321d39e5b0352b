/*
 * Starts a 300 ms delay and a rating save as two concurrent jobs in the caller's scope.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class RatingJobs(
    private val controller: MultiCardController,
    private val contentId: Int,
    private val rating: Int
) {

    /**
     * Finishes only when both jobs finish, so it takes at least 300 ms even if saving is faster;
     * the list holds Unit, then the save's Boolean.
     */
    suspend fun run(scope: CoroutineScope): List<Any> {
        return listOf(
            scope.async { RatingDelay().run() },
            scope.async { RatingSaver(controller, contentId, rating).run() }
        ).awaitAll()
    }
}
