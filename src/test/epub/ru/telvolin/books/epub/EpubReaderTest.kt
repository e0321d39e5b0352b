package ru.telvolin.books.epub

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.epub.di.AppEpubData
import ru.telvolin.books.epub.di.DaggerAppEpubComponent
import ru.telvolin.books.epub.entity.BookmarksUiState
import ru.telvolin.books.epub.entity.ChaptersUiState
import ru.telvolin.books.epub.entity.EpubQuotesUiState
import ru.telvolin.books.epub.entity.EpubUiColorStyle
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.AppBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.PageApi
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderViewModel
import ru.telvolin.books.epub.widgets.BottomSheetActionContent
import ru.telvolin.books.favorites.ChapterItem
import ru.telvolin.books.favorites.ChaptersData
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.favorites.QuoteTextInfo
import ru.telvolin.books.settings.EpubTheme

/**
 * The EPUB reader as the app opens it (its Dagger graph, view model and controllers) on the content stand-in.
 * The web core cannot run under Robolectric, so the tests answer for it through the view model's reader
 * callbacks (chapters, pages, selections) and read what the controllers send it.
 */
@RunWith(RobolectricTestRunner::class)
class EpubReaderTest {

    /**
     * A SupervisorJob keeps one failed child from cancelling the other recordings that share this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Cancelling the scope stops every recording that open started in the test.
     */
    @After
    fun stop() = scope.cancel()

    private fun reader(deps: StandInEpubDependencies, book: MediaContentWithAuthors): EpubReaderViewModel = DaggerAppEpubComponent.factory()
        .create(
            AppEpubData(book, true, null, ReaderLocation.MultiCard, OrientationScreen.Unspecified),
            deps,
        ).epubReaderViewModelFactory.create()

    /** Opens the reader and waits until it asks the web core to show the downloaded book. */
    private fun open(deps: StandInEpubDependencies, book: MediaContentWithAuthors = StandInEpub.book): Pair<EpubReaderViewModel, List<UiEvent>> {
        val model = reader(deps, book)
        // Recording starts before the wait, so the events list holds what the model emits while it
        // loads the book.
        val events = model.observeUiNotifierEvent().record(scope)
        awaitMain("the book handed to the web core") { events.any { it is UiEvent.LoadReader } }
        // Stands in for the web core's report that it has shown the book, which the model gets
        // after LoadReader.
        model.epubShowed()
        return model to events
    }

    /**
     * Throws if the bottom menu has fewer than index + 1 actions; the callers cast the content to
     * the type they expect at that slot.
     */
    private fun EpubReaderViewModel.menu(index: Int) = observeBottomMenuActions().value[index].content

    /**
     * The type is reified so that the as? T check can test the sheet's runtime type; the wait ends
     * only once the state is a T and done accepts it.
     */
    private inline fun <reified T> EpubReaderViewModel.sheet(what: String, crossinline done: (T) -> Boolean = { true }): T {
        awaitMain(what) { (observeBottomSheetState().value as? T)?.let(done) == true }
        return observeBottomSheetState().value as T
    }

    @Test
    fun bookFromTheStandInOpensListsItsChaptersAndTurnsAPage() {
        val deps = StandInEpubDependencies()
        val (model, events) = open(deps)
        val load = events.filterIsInstance<UiEvent.LoadReader>().first()
        // The book path must be a directory holding the unpacked EPUB with its package file; the
        // path itself is the failure message.
        assertTrue(load.bookPath, File(load.bookPath, "OEBPS/content.opf").isFile)
        assertEquals(File(deps.context.filesDir, "epub/web").path, load.webCorePath)

        model.chaptersChanged(
            ChaptersData.Loaded(
                listOf(ChapterItem("Harbour", false, HARBOUR, 1), ChapterItem("Dawn", true, DAWN, 2), ChapterItem("Letters", false, LETTERS, 3)),
            ),
        )
        // Reports page 1 at the Harbour position, as the web core would after laying out the book.
        model.pageScrolled(page(1, HARBOUR))
        awaitMain("page 1") { model.observeCurrentPage().value == 1 }
        // setCurrentPage does not move the page by itself; it asks the web core with LoadPage, and
        // the test then answers with pageScrolled.
        model.setCurrentPage(3)
        awaitMain("the web core asked for page 3") { UiEvent.LoadPage(3) in events }
        model.pageScrolled(page(3, LETTERS))
        awaitMain("page 3") { model.observeCurrentPage().value == 3 }

        (model.menu(0) as BottomSheetActionContent.CatalogActionContent).onClick()
        val catalog = model.sheet<AppBottomSheetUiState.CatalogBottomSheet>("contents") { it.chaptersState is ChaptersUiState.Loaded }
        assertEquals(StandInEpub.book.title, catalog.bookTitle)
        val chapters = (catalog.chaptersState as ChaptersUiState.Loaded).list
        // The three chapters form two groups, Harbour with Dawn and then Letters; only Letters is
        // current because the last page scrolled to lies there.
        assertEquals(listOf(listOf("Harbour", "Dawn"), listOf("Letters")), chapters.map { group -> group.map { it.title } })
        assertEquals(listOf("Letters"), chapters.flatten().filter { it.isCurrent }.map { it.title })
        // Taps Dawn, which must send LoadPosition for Dawn and then hide the sheet.
        chapters[0][1].onClick()
        awaitMain("the chapter opened") { UiEvent.LoadPosition(DAWN) in events }
        model.sheet<EpubBottomSheetUiState.Hidden>("the contents closed")
    }

    @Test
    fun bookmarkAndNoteAreStoredAndReadBack() {
        val deps = StandInEpubDependencies()
        val (model, events) = open(deps)
        // The page lookup gives 3 for Letters and 1 for any other position, and the start page
        // text becomes the bookmark's text.
        model.setApi(object : PageApi {
            override fun getPageForPosition(position: EpubReaderPosition) = if (position == LETTERS) 3 else 1
            override suspend fun getStartPageText() = "The letters came in winter."
        })
        model.pageScrolled(page(3, LETTERS))
        awaitMain("page 3") { model.observeCurrentPage().value == 3 }

        (model.menu(3) as BottomSheetActionContent.BookMarksActionContent).onClick(true)
        awaitMain("bookmark stored") { deps.epubBookmarksService.items.value.isNotEmpty() }
        (model.menu(0) as BottomSheetActionContent.CatalogActionContent).onClick()
        val marks = model.sheet<AppBottomSheetUiState.CatalogBottomSheet>("bookmarks") { it.bookmarksState is BookmarksUiState.Loaded }
            .bookmarksState as BookmarksUiState.Loaded
        // The bookmark pairs the start page text with page 3, the page that the lookup gives for
        // Letters.
        assertEquals(listOf("The letters came in winter." to 3), marks.list.map { it.text to it.page })
        marks.list.single().goToBookmark(false)
        awaitMain("the bookmark opened") { UiEvent.LoadPosition(LETTERS) in events }

        // The quote spans offsets 0 to 21 in Harbour, the length of "the harbour was still".
        model.onNoteCreate(QuoteTextInfo(7, "the harbour was still", HARBOUR, HARBOUR.copy(offset = 21)), EpubRootPosition(0, 0))
        val note = model.sheet<AppBottomSheetUiState.NoteManageBottomSheet>("the note editor").quotesState
        assertEquals("the harbour was still", note.text)
        // Saving with the blue colour must be stored as the blue highlight style.
        note.onBtnClick("Read it again", EpubUiColorStyle.BLUE)
        awaitMain("note stored") { deps.quotesService.items.value.isNotEmpty() }
        assertEquals(HighlightStyle.BLUE, deps.quotesService.items.value.single().highlightStyle)

        (model.menu(2) as BottomSheetActionContent.DrawableActionContent).onClick()
        val quotes = model.sheet<AppBottomSheetUiState.QuotesBottomSheet>("notebook") { it.quotesState is EpubQuotesUiState.Loaded }
            .quotesState as EpubQuotesUiState.Loaded
        assertEquals(listOf("the harbour was still" to "Read it again"), quotes.quotes.map { it.text to it.noteText })
        // The filter tab counters are expected as 1, 0 and 1 for the single saved note.
        assertEquals(listOf(1, 0, 1), quotes.filterTabs.map { it.counter })
    }

    @Test
    fun positionIsSavedOnPauseAndRestoredOnReopen() {
        // A book no other test reads, so no earlier reader's delayed save lands on its position.
        val deps = StandInEpubDependencies()
        val (model, _) = open(deps, StandInEpub.lighthouse)
        val spot = LETTERS.copy(offset = 40)
        model.pageScrolled(page(3, spot))
        awaitMain("page 3") { model.observeCurrentPage().value == 3 }
        model.onPause()
        awaitMain("position on the stand-in") {
            runBlocking { StandInEpub.octopus.positionGateway.getEpubBookPosition(StandInEpub.lighthouse.id, false).data?.tagPosition?.offset } == 40
        }

        val (_, events) = open(deps, StandInEpub.lighthouse)
        // The reopened reader must hand the web core the whole saved position, offset 40 included.
        assertEquals(spot, events.filterIsInstance<UiEvent.LoadReader>().first().position)
    }

    @Test
    fun fontSizeFromTheSettingsSheetReachesTheWebCore() {
        val deps = StandInEpubDependencies()
        val (model, events) = open(deps)
        val before = events.filterIsInstance<UiEvent.LoadReader>().first().settings.fontSizePercent

        (model.menu(1) as BottomSheetActionContent.DrawableActionContent).onClick()
        model.sheet<EpubBottomSheetUiState.SettingsBottomSheet>("settings").state.increaseFontSize()
        awaitMain("larger text sent to the web core") {
            events.filterIsInstance<UiEvent.ChangeSettings>().any { it.settings.fontSizePercent > before }
        }
        val after = events.filterIsInstance<UiEvent.ChangeSettings>().last().settings.fontSizePercent
        // One step of increaseFontSize adds 0.15 to the percent factor, so 1.0 would become 1.15.
        assertEquals(before + 0.15f, after, 0.001f)
        // The sheet shows the factor as a whole percent, so 1.15 reads as 115.
        model.sheet<EpubBottomSheetUiState.SettingsBottomSheet>("settings label") { it.state.fontSizePercent == (after * 100).toInt() }
    }

    @Test
    fun themeFromTheSettingsSheetReachesTheWebCoreAndOpensTheBookNextTime() {
        val deps = StandInEpubDependencies()
        val (model, events) = open(deps)
        assertEquals(EpubTheme.DEFAULT, events.filterIsInstance<UiEvent.LoadReader>().first().settings.theme)

        (model.menu(1) as BottomSheetActionContent.DrawableActionContent).onClick()
        model.sheet<EpubBottomSheetUiState.SettingsBottomSheet>("settings").state.setTheme(EpubTheme.SEPIA)
        awaitMain("sepia sent to the web core") {
            events.filterIsInstance<UiEvent.ChangeSettings>().any { it.settings.theme == EpubTheme.SEPIA }
        }
        model.sheet<EpubBottomSheetUiState.SettingsBottomSheet>("sepia chosen in the sheet") { it.state.styleSettings.theme == EpubTheme.SEPIA }

        // Opening again with the same dependencies shows that the chosen theme persisted.
        val (_, reopened) = open(deps)
        assertEquals(EpubTheme.SEPIA, reopened.filterIsInstance<UiEvent.LoadReader>().first().settings.theme)
    }

    @Test
    fun previewOfAnUnboughtBookKeepsNoBookmarks() {
        val deps = StandInEpubDependencies()
        val (model, events) = open(deps, StandInEpub.paidBook)
        awaitMain("the preview file handed to the web core") {
            // The preview of the unbought book is loaded from a path that ends in 1001-false.
            events.any { it is UiEvent.LoadReader && it.bookPath.endsWith("1001-false") }
        }
        model.pageScrolled(page(1, HARBOUR))
        awaitMain("page 1") { model.observeCurrentPage().value == 1 }

        (model.menu(3) as BottomSheetActionContent.BookMarksActionContent).onClick(true)
        // The refusal arrives as a notification through the input API, and no bookmark is stored.
        awaitMain("refused") { deps.epubInputApi.notifications.isNotEmpty() }
        assertTrue(deps.epubBookmarksService.items.value.isEmpty())
        (model.menu(0) as BottomSheetActionContent.CatalogActionContent).onClick()
        val marks = model.sheet<AppBottomSheetUiState.CatalogBottomSheet>("bookmarks") { it.bookmarksState is BookmarksUiState.Empty }
        assertEquals(
            ru.telvolin.books.ui.compose.utils.UiText.ResourceText(R.string.epub_reader_bookmarks_no_full_description),
            (marks.bookmarksState as BookmarksUiState.Empty).text,
        )
    }

    /**
     * Builds the page report for a position: the end is 200 characters further on, and the book
     * has 12 pages, so page(3, LETTERS) ends at offset 200 with a fraction of 3 / 12 = 0.25.
     */
    private fun page(number: Int, at: EpubReaderPosition) =
        PageData(at, at, EpubRootPosition(number, 0), at.copy(offset = at.offset + 200), number, 12, number / 12f)

    private companion object {
        // All three positions sit in the same chapter file and differ only in their path indices,
        // with an offset of 0.
        val HARBOUR = EpubReaderPosition("OEBPS/chapter1.xhtml", listOf(0, 1), 0)
        val DAWN = EpubReaderPosition("OEBPS/chapter1.xhtml", listOf(0, 4), 0)
        val LETTERS = EpubReaderPosition("OEBPS/chapter1.xhtml", listOf(0, 9), 0)
    }
}
