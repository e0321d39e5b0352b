/*
 * Builds MultiCardViewModel through MultiCardComponentViewModel's component and signals STARTED so
 * it loads. awaitMain then waits for the card list and the button state. Tests check titles,
 * content blocks, and button texts and actions for a free book, a locked audiobook and a purchased
 * comic. Failure cases set Shelf.server.failPath and reset it in finally, so later tests get
 * normal answers. The last test calls Shelf.cards directly, without a model.
 */
package ru.telvolin.books.multicard

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.multicard.entity.CardItem
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.entity.extension.toDefaultMultiButtons
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.books.multicard.ui.multicard.MultiCardViewModel

/** The book card of a book, an audiobook and a comic, read from the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardTestApp::class)
class CardTest {

    private fun open(id: Int): MultiCardViewModel {
        val component = MultiCardComponentViewModel(RuntimeEnvironment.getApplication()).component
        // The STARTED event is what begins loading; without it the waits below would time out.
        return component.multiCardViewModelFactory.create(id, null).apply {
            onLifecycleEvent(ViewModelScreenLifeCycleEvent.STARTED)
        }
    }

    private fun MultiCardViewModel.cards(): List<CardUiEntity> {
        // Waits on the main looper for Data, then returns its cards.
        awaitMain("the card list") { cardListStateFlow.value is CardListUiState.Data }
        return (cardListStateFlow.value as CardListUiState.Data).content
    }

    /** Main button text and action, then the additional buttons' texts, once loaded. */
    private fun MultiCardViewModel.buttons(id: Int): List<String> {
        // Button state is kept per content id, so the same id must be passed here and to clicks.
        awaitMain("the buttons") { observeReadButtonState(id).value is MultiCardButtonState.MultiCardButtonModelUiEntity }
        val state = observeReadButtonState(id).value as MultiCardButtonState.MultiCardButtonModelUiEntity
        // The main button becomes "text/ACTION", for example "Read/OPENCONTENT", and additional
        // buttons give only their text.
        return listOf("${state.mainButton.text.asString(RuntimeEnvironment.getApplication())}/${state.mainButton.action}") + state.additionalButtons.map { it.text.asString(RuntimeEnvironment.getApplication()) }
    }

    /**
     * Expects exactly one item of type T; none or several make single() throw.
     */
    private inline fun <reified T : CardItem> CardUiEntity.block(): T = items.filterIsInstance<T>().single()

    @Test
    fun freeBookOpensInFullWithItsQuotationsAndCollections() {
        val model = open(1001)
        val cards = model.cards()
        // The card list for 1001 also includes 1002.
        assertEquals(listOf(1001 to "The Quiet Harbour", 1002 to "Winter Letters"), cards.map { it.id to it.title })
        assertEquals(listOf("Read/OPENCONTENT"), model.buttons(1001))
        val book = cards.first()
        assertEquals(listOf("The sea keeps what it is given."), book.block<CardItem.Quotations>().quotations.iconsList.map { it.title })
        assertEquals(
            listOf("Sea stories", "Recommended for you", "For the little ones"),
            book.block<CardItem.Collections>().collections.entityList.map { it.title },
        )
    }

    @Test
    fun audiobookOutsideTheFreeCatalogueOffersAFragmentASubscriptionAndAPurchase() {
        val model = open(1006)
        assertEquals(listOf("Night Ferry"), model.cards().map { it.title })
        // The fragment is the main action, followed by subscribe and buy buttons with their
        // prices.
        assertEquals(listOf("Listen to a fragment/OPENFRAGMENTCONTENT", "Subscribe for 299 ₽", "Buy for 149 ₽"), model.buttons(1006))

        // Triggers the fragment action and waits until 1006 is recorded as opened.
        model.onMultiButtonClick(1006, ButtonActionUiEntity.OPENFRAGMENTCONTENT, "Listen to a fragment", true, false, null)
        awaitMain("the fragment to open") { opened.any { it.id == 1006 } }
    }

    @Test
    fun purchasedComicOpensInFull() {
        val model = open(1005)
        val comic = model.cards().single()
        assertEquals("Harbour Lights" to ContentTypeUIEntity.COMICS, comic.title to comic.contentType)
        assertEquals(listOf("Read/OPENCONTENT"), model.buttons(1005))
    }

    @Test
    fun failingCardRequestShowsTheErrorScreen() {
        // The multi-card request for 1004 answers 500, so the list should reach Error.
        Shelf.server.failPath = "/api/books/multi/1004" to 500
        try {
            val model = open(1004)
            awaitMain("the error state") { model.cardListStateFlow.value is CardListUiState.Error }
        } finally {
            Shelf.server.failPath = null
        }
    }

    @Test
    fun withoutServerButtonsTheAccessRulesPickFullOrFragment() {
        // With the buttons endpoint failing, the model falls back to default buttons chosen by
        // access. The purchased comic gets a full read and the locked audiobook a fragment, both
        // with OPENCONTENT.
        Shelf.server.failPath = "/api/ui/books/multi/buttons" to 500
        try {
            val purchased = open(1005)
            // Loading the cards first gives the default buttons the card data they are built from.
            purchased.cards()
            assertEquals(listOf("Multi card read/OPENCONTENT"), purchased.buttons(1005))
            val locked = open(1006)
            locked.cards()
            assertEquals(listOf("Multi card listen fragment/OPENCONTENT"), locked.buttons(1006))
        } finally {
            Shelf.server.failPath = null
        }
    }

    @Test
    fun defaultFragmentButtonOfABookHasItsLabelInAContrastingColour() {
        // Reads the repository directly; runBlocking waits for the suspend call.
        val book = runBlocking { Shelf.cards.getMultiCard(1001) }.data.items.single { it.id == 1001 }
        // isFull = false gives the fragment button, whose label colours are checked per theme.
        val style = book.toDefaultMultiButtons(isFull = false).mainButton.style
        assertEquals("#FFFFFF", style.light.textColor)
        assertEquals("#1D2023", style.dark.textColor)
    }
}
