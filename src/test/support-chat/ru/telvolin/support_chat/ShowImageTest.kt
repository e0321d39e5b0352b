/*
 * Checks that an image event from the chat adapter opens ShowImageFragment on a cached file.
 * ChatNavigator shows the chat under the tag Chat_online, and ChatFileUtils writes a small PNG
 * into the cache under operator-image-1. The test then emits a FileAttachmentEvent with that id on
 * adapter.imageEvents. The viewer must bind, load the image into scaleImage and be the only back
 * stack entry, named ShowImage.
 */
package ru.telvolin.support_chat

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.support_chat.publicapi.SupportSdk
import stubs.server.supportchat.SupportChatServer
import java.io.ByteArrayOutputStream

/** A tap on an operator's image opens it in the chat's image viewer. */
@RunWith(RobolectricTestRunner::class)
class ShowImageTest {

    private val server = SupportChatServer()

    @After
    fun tearDown() {
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
    }

    @Test
    fun tappingAnOperatorImageOpensTheViewer() {
        startSupportSdk(server.url)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cast fails if DefaultsHolder is wired with a ChatViewListener of another type.
        val router = DefaultsHolder.defaults.resolve<ChatViewListener>() as ChannelEventBus
        val manager = activity.supportFragmentManager
        val navigator = ChatNavigator(router, ChatScreen("Chat_online", ChatScreen3(null)), manager, android.R.id.content, null)
        activity.lifecycleScope.launch { navigator.observeLifecycle(activity) }
        // The chat fragment is added asynchronously. Waiting for its view ensures the adapter
        // exists before the event is emitted.
        awaitOnMain { manager.findFragmentByTag("Chat_online")?.view != null }

        // The operator's picture was downloaded before, so the viewer opens its cached copy.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // runBlocking waits until the PNG is written, so the file is in the cache before the event
        // asks for it. Its key equals the event's first argument.
        runBlocking { ChatFileUtils(context, AppDispatchers()).saveToCache("operator-image-1", png.toByteArray().inputStream()) }
        val chat = manager.findFragmentByTag("Chat_online") as ChatFragment
        // tryEmit is used because the test thread is not inside a coroutine.
        chat.adapter.imageEvents.tryEmit(
            FileAttachmentEvent("operator-image-1", AttachmentInfo("photo.png", "${server.url}api/files/1", 100, 70L), null)
        )

        // The viewer is found by its tag, and the wait also covers its binding being created.
        awaitOnMain { (manager.findFragmentByTag("ShowImage") as? ShowImageFragment)?.binding != null }
        val viewer = manager.findFragmentByTag("ShowImage") as ShowImageFragment
        // A separate wait is needed, because binding the view and loading the image finish at
        // different times.
        awaitOnMain { viewer.binding!!.scaleImage.hasImage() }
        // A single entry named ShowImage means the viewer was pushed by name and the chat screen
        // added no back stack entry of its own.
        assertEquals(listOf("ShowImage"), (0 until manager.backStackEntryCount).map { manager.getBackStackEntryAt(it).name })
    }
}
