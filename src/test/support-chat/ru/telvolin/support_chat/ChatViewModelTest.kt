package ru.telvolin.support_chat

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
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import stubs.server.supportchat.SupportChatServer

/** The chat screen's view model, built by chatViewModelFactory over SupportSdk.init, talking to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    private val server = SupportChatServer()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
    }

    /** Runs the main looper until [done] holds (the view model works on the main dispatcher). */
    private fun awaitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    @Test
    fun historyLoadsThenATypedTextIsSentAndTheOperatorsAnswerArrives() {
        val tokens = object : ChatIdTokenProvider {
            override fun refreshToken(): kotlin.Result<String> = kotlin.Result.success("token-1")
        }
        SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), tokens, ProductType.MTS_STROKI.id)
            .serverUrl(server.url)
            .init()
        val viewModel = chatViewModelFactory.create(ChatViewModel2::class.java)
        var messages: List<Any> = emptyList()
        scope.launch { viewModel.messages.collect { messages = it } }

        awaitOnMain { messages.any { it is TextMessage2 } }
        val seeded = messages.size
        viewModel.sendTextMessage("Не открывается книга")

        awaitOnMain { messages.size >= seeded + 2 && messages.last() is TextMessage2 }
        val sent = messages.filterIsInstance<TextMessage>().last()
        assertEquals("Не открывается книга" to MessageStatus.DELIVERED, sent.text to sent.status)
        assertEquals("Попробуйте обновить библиотеку: потяните список вниз.", (messages.last() as TextMessage2).text)
    }
}
