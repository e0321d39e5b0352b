package ru.telvolin.support_chat

import android.Manifest
import android.app.Activity
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelrino.chat_domain.R
import ru.telvolin.support_chat.helpers.ChatFileProvider
import ru.telvolin.support_chat.publicapi.SupportSdk
import stubs.server.supportchat.SupportChatServer
import java.io.File

/** A photo taken from the attach sheet opens in the camera preview; sending it there puts its comment in the chat. */
@RunWith(RobolectricTestRunner::class)
class CameraPreviewTest {

    private val server = SupportChatServer()

    @After
    fun tearDown() {
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
        ChatFileProvider.authority = null
        ChatFileProvider.cachePath = null
    }

    @Test
    fun aTakenPhotoIsSentFromThePreviewWithItsComment() {
        val providerInfo = ProviderInfo().apply {
            authority = "ru.telvolin.books.chat_sdk.fileprovider"
            grantUriPermissions = true
        }
        Robolectric.buildContentProvider(ChatFileProvider::class.java).create(providerInfo)
        startSupportSdk(server.url)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val router = DefaultsHolder.defaults.resolve<ChatViewListener>() as ChannelEventBus
        val manager = activity.supportFragmentManager
        val navigator = ChatNavigator(router, ChatScreen("Chat_online", ChatScreen3(null)), manager, android.R.id.content, null)
        activity.onBackPressedDispatcher.addCallback(activity, navigator.backStackObserver)
        activity.lifecycleScope.launch { navigator.observeLifecycle(activity) }
        awaitOnMain { manager.findFragmentByTag("Chat_online")?.view != null }
        val chat = manager.findFragmentByTag("Chat_online") as ChatFragment
        val list = chat.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitOnMain { list.childCount > 0 }

        ChatAttachCameraAction(chat).invoke()
        awaitOnMain { chat.photoUri != null }
        File(DefaultsHolder.defaults.resolve<ChatFileUtils>().directory.value, chat.photoUri!!.lastPathSegment!!).outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val camera = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        awaitOnMain { (manager.findFragmentByTag("CameraPreview") as? CameraPreviewFragment)?.binding != null }
        val preview = manager.findFragmentByTag("CameraPreview") as CameraPreviewFragment
        awaitOnMain { preview.viewModel.selectedUri.value != null }
        preview.binding!!.input.setText("Экран с ошибкой")
        preview.binding!!.send.performClick()

        // Going back to the chat builds its list anew.
        awaitOnMain {
            val shown = manager.findFragmentByTag("Chat_online")?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            shown != null && (0 until shown.childCount).any { shown.getChildAt(it).findViewById<TextView>(R.id.tvText)?.text?.toString() == "Экран с ошибкой" }
        }
        assertEquals(0, manager.backStackEntryCount)
    }
}
