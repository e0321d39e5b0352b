/*
 * Runs CollectionInteractor and MultiCardInteractor against the shared Library.octopus client and
 * its ContentServer. The tests check how server collections, kids-feed collections and multi-cards
 * are mapped to app models, and which exceptions reach the caller. The server is shared for the
 * whole run, so a test that sets Library.server.failPath puts it back to null before asserting.
 */
package ru.telvolin.books.interactors

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.entity.pojo.NetworkError
import ru.telvolin.books.entity.pojo.ServerError
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.kids.ChildItemFeedModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.multicard.MultiCardInteractor
import ru.telvolin.books.octopus.entity.response.kids.KidsFeedItemModelKmm

@RunWith(RobolectricTestRunner::class)
class CollectionAndCardInteractorsTest {
    private val collections = CollectionInteractor(Library.octopus, Library.logger)
    private val cards = MultiCardInteractor(Library.octopus, Library.logger)

    @Test
    fun collectionIsLoadedPageByPageAndMapped() = runBlocking {
        val first = collections.getCollection(id = 11, count = 2, page = 0, isFilter = false).data
        assertEquals("Sea stories", first.name)
        assertEquals(listOf("The Quiet Harbour", "Salt and Stone"), first.books.map { it.title })
        assertEquals(listOf("Anna Pavlova"), first.books.first().authors.map { it.name })
        assertEquals(ContentType.BOOK, first.contentType)

        // Pages are zero-based: page 1 with count 2 starts after the first two books, and only
        // 1004 comes back, so collection 11 ends with its third book.
        val second = collections.getCollection(id = 11, count = 2, page = 1, isFilter = false).data
        assertEquals(listOf(1004), second.books.map { it.id })
        val audio = collections.getCollection(id = 12, count = 1, page = 0, isFilter = false).data
        assertEquals(ContentType.AUDIO, audio.books.single().contentType)
    }

    @Test
    fun kidsFeedCollectionShowsItsBooksWithoutBadges() = runBlocking {
        // Takes the collection of the first kids-feed item as the gateway returns it, before any
        // app mapping.
        val pile = Library.octopus.feedGateway.getFeed(1, 2, 0).data!!.items[0].collection!!
        // Every other part is null, so toAppData has to pick the Collection variant from the
        // collection alone.
        val item = KidsFeedItemModelKmm(pile, null, null, null, null).toAppData() as ChildItemFeedModel.Collection
        assertEquals(listOf(1001, 1003, 1004), item.books.map { it.id })
        assertEquals(listOf(emptyList<Any>(), emptyList(), emptyList()), item.books.map { it.badges })
    }

    @Test
    fun collectionWithoutBooksIsNoData() = runBlocking {
        // Page 1 with count 20 holds no books of collection 14, so the interactor throws
        // EmptyDataException instead of returning an empty page.
        val error = runCatching { collections.getCollection(14, 20, 1, false) }.exceptionOrNull()
        assertTrue(error.toString(), error is EmptyDataException)
    }

    @Test
    fun bookCardIsLoadedAndMapped() = runBlocking {
        val items = cards.getMultiCard(1002).data.items
        val card = items.first()
        assertTrue(card is MultiCardModel.AudioBook)
        assertEquals("Winter Letters", card.title)
        // The book's other format comes with it.
        assertEquals(listOf(ContentType.AUDIO, ContentType.BOOK), items.map { it.contentType })
    }

    @Test
    fun unknownCardAndServerFailureReachTheCaller() = runBlocking {
        val missing = runCatching { cards.getMultiCard(9999) }.exceptionOrNull()
        // Either error type is accepted: the test pins only that the failure surfaces, not how it
        // is classified.
        assertTrue(missing.toString(), missing is ServerError || missing is NetworkError)

        // The shared server answers this path with 500. runCatching keeps the exception from
        // skipping the reset below, which later tests rely on.
        Library.server.failPath = "/api/collections/11" to 500
        val failed = runCatching { collections.getCollection(11, 2, 0, false) }.exceptionOrNull()
        Library.server.failPath = null
        assertTrue(failed.toString(), failed is ServerError || failed is NetworkError)
    }
}
