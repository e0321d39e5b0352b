package ru.telvolin.support_chat

import android.Manifest
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.test.core.app.ApplicationProvider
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
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import stubs.server.supportchat.SupportChatServer

/** The attach sheet's camera asks for the camera permission; once it is granted the camera writes to a file of the chat's provider. */
@RunWith(RobolectricTestRunner::class)
class ChatCameraTest {

    private val server = SupportChatServer()

    @After
    fun tearDown() {
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
    }

    @Test
    fun cameraAsksForThePermissionThenOpensWithAProviderUri() {
        val providerInfo = ProviderInfo().apply {
            authority = "ru.telvolin.books.chat_sdk.fileprovider"
            grantUriPermissions = true
        }
        Robolectric.buildContentProvider(ChatFileProvider::class.java).create(providerInfo)
        val tokens = object : ChatIdTokenProvider {
            override fun refreshToken(): Result<String> = Result.success("token-1")
        }
        SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), tokens, ProductType.MTS_STROKI.id)
            .serverUrl(server.url)
            .init()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, ChatScreen3(null)()) }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()

        ChatAttachCameraAction(fragment)()
        assertTrue(Manifest.permission.CAMERA in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        while (shadowOf(activity).nextStartedActivityForResult != null) Unit

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ChatAttachCameraAction(fragment)()
        val deadline = System.currentTimeMillis() + 15_000
        while (shadowOf(activity).peekNextStartedActivityForResult() == null) {
            check(System.currentTimeMillis() < deadline) { "the camera did not open in 15 s" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = IntentCompat.getParcelableExtra(intent, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("ru.telvolin.books.chat_sdk.fileprovider", output.authority)
        assertEquals(output, fragment.photoUri)
    }
}
