/*
 * Tests that BookQuoteViewModel draws a quotation from the book it was given, or from all books
 * when the id is null. Input records each request (null for the global one) and answers id 0 with
 * an error. Output records which multi-card was opened. With an UnconfinedTestDispatcher as Main,
 * the draw has finished when the constructor returns, so uiState can be read at once. A failed
 * draw must leave onClick without effect.
 */
package ru.telvolin.books.divination.screens.quote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi
import ru.telvolin.books.divination.di.api.InputDivinationApi
import ru.telvolin.books.divination.di.api.OutputDivinationApi
import ru.telvolin.books.entity.pojo.DivinationQuotation
import ru.telvolin.books.entity.pojo.divination.DivinationQuotationBooksList
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.response.Response

/** A quotation is drawn from the book asked about, or from all books when none is given. */
@OptIn(ExperimentalCoroutinesApi::class)
class BookQuoteViewModelTest {

    /**
     * Book ids asked for, in order; null marks a global draw.
     */
    private val asked = mutableListOf<Int?>()
    private val opened = mutableListOf<Int>()

    private val input = object : InputDivinationApi {
        override suspend fun getDivinationQuotationRandom(bookId: Int): Response<ServerData<DivinationQuotation>> {
            asked += bookId
            // Id 0 is the one failing case. Every other id gets a quotation built by quote().
            return if (bookId == 0) Response.Error(IllegalStateException("no such book")) else quote(bookId)
        }

        override suspend fun getDivinationQuotationRandomGlobal(): Response<ServerData<DivinationQuotation>> {
            asked += null
            // The global draw always answers as book 99, so its name is "Book 99".
            return quote(99)
        }

        // Throws if called, which fails any test that reaches it.
        override suspend fun getDivinationBooks(): Response<ServerData<DivinationQuotationBooksList>> =
            throw UnsupportedOperationException()

        // For id 7 this gives the quote "quote of 7" and the book name "Book 7".
        fun quote(bookId: Int) = Response.Success(
            ServerData(DivinationQuotation(1, bookId, "quote of $bookId", "Book $bookId", false, emptyList())),
        )
    }

    /**
     * Both analytics callbacks do nothing; only the input and the output are checked.
     */
    private fun viewModel(bookId: Int?) = BookQuoteViewModel(
        bookId,
        input,
        object : OutputDivinationApi {
            override fun goToMultiCard(contentId: Int) {
                opened += contentId
            }
        },
        ComposeClew(emptyList()),
        object : AnalyticsDivinationApi {
            override fun onOpenDivinationBook() = Unit
            override fun onOpenedQuestionDivinationDialog() = Unit
        },
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun quoteComesFromTheBookAskedAbout() {
        val model = viewModel(7)
        assertEquals("quote of 7", (model.uiState.value as UiState.Result).data.quote)
        // Clicking opens the multi-card of the quoted book, 7, through goToMultiCard.
        model.onClick()
        assertEquals(listOf<Int?>(7), asked)
        assertEquals(listOf(7), opened)
    }

    @Test
    fun withoutABookTheGlobalQuoteIsDrawn() {
        val model = viewModel(null)
        assertEquals("Book 99", (model.uiState.value as UiState.Result).data.name)
        assertEquals(listOf<Int?>(null), asked)
    }

    @Test
    fun failedDrawShowsErrorAndOpensNothing() {
        val model = viewModel(0)
        assertTrue(model.uiState.value is UiState.Error)
        // With an Error state there is no book to open, so opened stays empty.
        model.onClick()
        assertTrue(opened.isEmpty())
    }
}
