package ru.telvolin.support_chat

import android.Manifest
import android.content.Context
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.support_chat.helpers.ChatFileProvider
import ru.telvolin.support_chat.publicapi.SupportSdk
import stubs.server.supportchat.SupportChatServer

/** The chat's files go through its file provider: the camera's photo and a document opened from the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatFilesTest {

    private val server = SupportChatServer()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
        ChatFileProvider.authority = null
        ChatFileProvider.cachePath = null
    }

    private fun start() {
        val providerInfo = ProviderInfo().apply {
            authority = AUTHORITY
            grantUriPermissions = true
        }
        Robolectric.buildContentProvider(ChatFileProvider::class.java).create(providerInfo)
        startSupportSdk(server.url)
    }

    @Test
    fun cameraAsksForThePermissionThenOpensWithAProviderUri() {
        start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, ChatScreen3(null)()) }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()

        ChatAttachCameraAction(fragment)()
        assertTrue(Manifest.permission.CAMERA in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        while (shadowOf(activity).nextStartedActivityForResult != null) Unit

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ChatAttachCameraAction(fragment)()
        awaitOnMain("the camera opens") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = IntentCompat.getParcelableExtra(intent, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals(AUTHORITY, output.authority)
        assertEquals(output, fragment.photoUri)
    }

    @Test
    fun sentDocumentOpensThroughTheProvider() {
        start()
        val viewModel = chatViewModelFactory.create(ChatViewModel::class.java)
        var messages: List<Any> = emptyList()
        val events = mutableListOf<Any>()
        scope.launch { viewModel.messages.collect { messages = it } }
        scope.launch { viewModel.fileDownloadEvents.collect { events += it } }
        val pdf = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "report.pdf").apply { writeText("%PDF-1.4") }

        awaitOnMain("the history is listed") { messages.any { it is OperatorTextMessage } }
        viewModel.launchInViewModel { viewModel.uploadFile(Uri.fromFile(pdf).toString()) }
        awaitOnMain("the document is listed") { messages.any { it is FileMessage } }
        val sent = messages.filterIsInstance<FileMessage>().single()
        viewModel.launchInViewModel { viewModel.downloadClientFile(sent.id, sent.attachment.fileName, isClient = true) }
        awaitOnMain("the document is ready") { events.any { it is DocumentDownloaded } }

        val uri = Uri.parse(events.filterIsInstance<DocumentDownloaded>().single().document.uri)
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        assertEquals(AUTHORITY, uri.authority)
        assertEquals("application/pdf", resolver.getType(uri))
        val size = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        assertEquals(pdf.length(), size)
    }

    private companion object {
        const val AUTHORITY = "ru.telvolin.books.chat_sdk.fileprovider"
    }
}
