/*
 * Reads a book's reviews straight from the shared octopus client's card gateway, with no view
 * model involved. It checks their order and fields, and that a book with no reviews gives an empty
 * list rather than an error.
 */
package ru.telvolin.books.multicard

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A book's reviews as the card's octopus client reads them from the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardTestApp::class)
class ReviewsTest {

    @Test
    fun reviewsComeNewestFirstAndABookWithoutThemHasAnEmptyList() = runBlocking {
        // data!! throws if the gateway answered without data, which fails the test before any
        // comparison.
        val reviews = Shelf.octopus.cardsGateway.getReview(1001).data!!.items
        assertEquals(
            listOf(Triple("Ivan", 3, "Slow in the middle."), Triple("Olga", 5, "Calm and salty, like the sea.")),
            reviews.map { Triple(it.reviewerName, it.bookRating, it.text) },
        )
        assertEquals("", reviews.first().reviewerImageUrl)
        // Book 1002 must still answer with data, holding zero items.
        assertEquals(0, Shelf.octopus.cardsGateway.getReview(1002).data!!.items.size)
    }
}
