/*
 * Checks that files over ChatFileUtils.MAX_FILE_SIZE are refused. refusedFor sets up the SDK,
 * collects uiEvents on an unconfined scope and makes a cache file one byte over the limit. It then
 * runs the given upload through launchInViewModel and waits for exactly one UI event. A document
 * is expected to yield FileTooLargeState, and a gallery image FileSizeExceededState with the limit
 * as a label.
 */
package ru.telvolin.support_chat

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.support_chat.publicapi.SupportSdk
import stubs.server.supportchat.SupportChatServer
import java.io.File
import java.io.RandomAccessFile

/** A picked file or gallery photo over the chat's size limit is not uploaded; the screen is told it is too large. */
@RunWith(RobolectricTestRunner::class)
class FileAttachTest {

    private val server = SupportChatServer()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
    }

    /** Starts the chat's view model, gives [upload] a file one byte over the limit and returns what the screen is told. */
    private fun refusedFor(name: String, upload: suspend ChatViewModel.(String) -> Unit): Any {
        startSupportSdk(server.url)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val viewModel = chatViewModelFactory.create(ChatViewModel::class.java)
        val events = mutableListOf<Any>()
        scope.launch { viewModel.uiEvents.collect { events += it } }
        // setLength grows the file to MAX_FILE_SIZE + 1 bytes without writing content, the
        // smallest size above the limit. The use block closes the RandomAccessFile.
        val file = File(context.cacheDir, name).also { RandomAccessFile(it, "rw").use { f -> f.setLength(ChatFileUtils.MAX_FILE_SIZE + 1) } }

        viewModel.launchInViewModel { viewModel.upload(Uri.fromFile(file).toString()) }

        val deadline = System.currentTimeMillis() + 15_000
        // Unlike awaitOnMain, this loop does not sleep. It stops as soon as any event arrives, and
        // single() then fails if more than one was emitted.
        while (events.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        return events.single()
    }

    @Test
    fun aFileOverTheLimitIsRefused() {
        val refused = refusedFor("big.pdf") { uploadFile(it) }
        // Only the name's ending is checked, because the reported path includes the cache
        // directory.
        assertTrue((refused as FileTooLargeState).filePath.endsWith("big.pdf"))
    }

    @Test
    fun aGalleryPhotoOverTheLimitIsRefused() {
        // maxSize is a display label, compared here as text.
        assertEquals("10 MB", (refusedFor("big.jpg") { uploadImage(it) } as FileSizeExceededState).maxSize)
    }
}
