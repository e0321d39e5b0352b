package ru.telvolin.support_chat

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelrino.chat_domain.R
import ru.telvolin.design.MTSActionSheet
import ru.telvolin.design.dialogs.ActionDialog
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import stubs.server.supportchat.SupportChatServer

/** A file the chat couldn't upload is marked undelivered; a tap on it offers a retry, which sends it to the operator. */
@RunWith(RobolectricTestRunner::class)
class ChatFileRetryTest {

    private val servers = mutableListOf(SupportChatServer())

    @After
    fun tearDown() {
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        servers.forEach { it.close() }
        SupportSdk.clearDependencies()
    }

    private fun awaitOnMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in 15 s" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun RecyclerView.bubble(fileName: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.fileName)?.text == fileName }

    @Test
    fun aFileThatFailedToUploadIsSentAgainFromItsBubble() {
        val tokens = object : ChatIdTokenProvider {
            override fun refreshToken(): Result<String> = Result.success("token-1")
        }
        val server = servers.first()
        SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), tokens, ProductType.MTS_STROKI.id)
            .serverUrl(server.url)
            .init()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, ChatScreen3(null)()) }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        awaitOnMain { list.childCount > 0 }

        server.close()
        val file = File(activity.cacheDir, "report.pdf").apply { writeText("report") }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        fragment.viewModel.launchInViewModel { fragment.viewModel.uploadFile(Uri.fromFile(file).toString()) }
        awaitOnMain { list.bubble("report.pdf")?.findViewById<View>(R.id.errorIcon)?.isShown == true }

        val restarted = SupportChatServer(server.port).also { servers += it }
        (DefaultsHolder.defaults.resolve<ChatStore>() as ChatRepositoryImpl).startChat()
        awaitOnMain { DefaultsHolder.defaults.resolve<ChatInteractor>().stateFlow().value == ConnectionState.OPENED }
        list.bubble("report.pdf")!!.findViewById<View>(R.id.errorIcon).performClick()
        awaitOnMain { activity.supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG) as ActionDialog
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        items.getChildAt(0).performClick()

        awaitOnMain { list.bubble("report.pdf")?.findViewById<View>(R.id.date)?.isShown == true }
        assertEquals("report.pdf", restarted.received.last { it.has("fileInfo") }.getJSONObject("fileInfo").getString("originalFilename"))
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG))
    }
}
