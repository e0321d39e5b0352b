/*
 * Checks two paged lists on the card: similar books, and the collections that contain a book. Both
 * view models come from a fresh card component and read through the test app's input API. Each
 * test waits on the main looper until the paging status is Loaded, then compares titles. The
 * similar-books test then switches the access filter. The collections test opens one entry and
 * reads the title that the output API recorded.
 */
package ru.telvolin.books.multicard

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.ui.compose.entity.PagingStateUI

/** The card's lists read from the content stand-in: similar books and the collections holding a book. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardTestApp::class)
class ListsTest {

    /**
     * A getter, so each use builds a new component view model and each test gets its own view
     * models.
     */
    private val component get() = MultiCardComponentViewModel(RuntimeEnvironment.getApplication()).component

    @Test
    fun similarBooksShareAGenreAndTheFilterKeepsTheAccessibleOnes() {
        val model = component.similarContentViewModelFactory.create(1001)
        // Returns null until the status is Loaded, which is what the first wait polls for.
        fun titles(): List<String>? = (model.uiState.value.status as? PagingStateUI.Loaded)?.data?.map { it.title }
        awaitMain("similar books") { titles() != null }
        assertEquals(listOf("Salt and Stone", "The Little Lighthouse", "Harbour Lights", "Night Ferry"), titles())

        // Turning the filter on makes the view model reload through getSimilarContent with the
        // filter on, so the four titles should shrink to the two expected accessible ones.
        model.uiState.value.filterAccess.onClickFilter(true)
        awaitMain("accessible similar books") { titles() == listOf("The Little Lighthouse", "Harbour Lights") }
    }

    @Test
    fun collectionsOfABookOpenTheChosenOne() {
        val model = component.compilationsViewModelFactory.create(1001)
        val state = model.observe()
        fun titles(): List<String>? = (state.value.status as? PagingStateUI.Loaded)?.data?.map { it.title }
        awaitMain("the book's collections") { titles() != null }
        assertEquals(listOf("Sea stories", "Recommended for you", "For the little ones"), titles())

        // The assertion follows with no awaitMain, so the title must be recorded through
        // openCompilationCard during this call. Id 13 is expected to be the collection titled
        // "Recommended for you".
        model.onCompilationOpen(13)
        assertEquals("Recommended for you", openedCollections.last())
    }
}
