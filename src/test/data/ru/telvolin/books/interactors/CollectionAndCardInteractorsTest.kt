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
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.multicard.MultiCardInteractor

@RunWith(RobolectricTestRunner::class)
class CollectionAndCardInteractorsTest {
    private val collections = CollectionInteractor(Library.octopus, Library.logger)
    private val cards = MultiCardInteractor(Library.octopus, Library.logger)

    @Test
    fun collectionIsLoadedPageByPageAndMapped() = runBlocking {
        val first = collections.getCollection(id = 50, count = 2, page = 0, isFilter = false).data
        assertEquals("Evening reading", first.name)
        assertEquals(listOf("Lanterns on the Shore", "Northern Orchards"), first.books.map { it.title })
        assertEquals(listOf("Irina Volkova"), first.books.first().authors.map { it.name })
        assertEquals(ContentType.BOOK, first.contentType)

        val second = collections.getCollection(id = 50, count = 2, page = 1, isFilter = false).data
        assertEquals(listOf(3002), second.books.map { it.id })
        assertEquals(ContentType.AUDIO, second.books.single().contentType)
    }

    @Test
    fun collectionWithoutBooksIsNoData() = runBlocking {
        val error = runCatching { collections.getCollection(51, 20, 0, false) }.exceptionOrNull()
        assertTrue(error.toString(), error is EmptyDataException)
    }

    @Test
    fun bookCardIsLoadedAndMapped() = runBlocking {
        val card = cards.getMultiCard(3002).data.items.single()
        assertTrue(card is MultiCardModel.AudioBook)
        assertEquals("The Clockmaker's Winter", card.title)
        assertEquals(ContentType.AUDIO, card.contentType)
    }

    @Test
    fun unknownCardAndServerFailureReachTheCaller() = runBlocking {
        val missing = runCatching { cards.getMultiCard(9999) }.exceptionOrNull()
        assertTrue(missing.toString(), missing is ServerError || missing is NetworkError)

        Library.server.failPath = "/api/collections/50" to 500
        val failed = runCatching { collections.getCollection(50, 2, 0, false) }.exceptionOrNull()
        Library.server.failPath = null
        assertTrue(failed.toString(), failed is ServerError || failed is NetworkError)
    }
}
