/*
 * Tests the download sheet that the card component's factory builds for an audiobook, reading the
 * file list through the test app's input API. A locked audiobook should list only its preview
 * file, and the load-all button should hand that file to the app. A failing file-list request
 * should end in the error state. Each test drives the main looper with awaitMain and reads the
 * shared test server and the global downloads list from Shelf.kt.
 */
package ru.telvolin.books.multicard

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.multicard.entity.DownloadHeaderUiState
import ru.telvolin.books.multicard.entity.DownloadScreenUiState

/** The download sheet of an audiobook, with the files the stand-in and the access rules give. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardTestApp::class)
class DownloadTest {

    @Test
    fun sheetListsThePreviewOfALockedAudiobookAndDownloadsIt() {
        // single fails the test if the multi-card holds no item with id 1006, or more than one.
        val audio = runBlocking { Shelf.cards.getMultiCard(1006) }.data.items.single { it.id == 1006 }
        val model = MultiCardComponentViewModel(RuntimeEnvironment.getApplication()).component
            .downloadViewModelFactory.create(audio)
        awaitMain("the download sheet") { model.uiState.value is DownloadScreenUiState.Data }
        val sheet = model.uiState.value as DownloadScreenUiState.Data
        // The test input API picks the links with getLinkList and the access manager's answer, and
        // 1006 is not among Shelf.purchases, so only the single file 105006 is expected.
        assertEquals("only the preview file", listOf(105006), sheet.filesState.map { it.id })
        assertTrue(sheet.headerState is DownloadHeaderUiState.Init)

        // The click ends in the test input API's startDownload, which appends to the global
        // downloads list. That list is never cleared, so the check reads its last entry.
        model.onLoadAllClick()
        awaitMain("the download to start") { downloads.isNotEmpty() }
        assertEquals(1006 to listOf(105006), downloads.last())
    }

    @Test
    fun sheetWhoseFileListFailsShowsTheError() {
        val audio = runBlocking { Shelf.cards.getMultiCard(1006) }.data.items.single { it.id == 1006 }
        // The server is shared by every test in the process, so the forced HTTP 500 on the files
        // path is reset in finally even when the wait times out.
        Shelf.server.failPath = "/api/books/files" to 500
        try {
            val model = MultiCardComponentViewModel(RuntimeEnvironment.getApplication()).component
                .downloadViewModelFactory.create(audio)
            awaitMain("the error") { model.uiState.value is DownloadScreenUiState.Error }
        } finally {
            Shelf.server.failPath = null
        }
    }
}
