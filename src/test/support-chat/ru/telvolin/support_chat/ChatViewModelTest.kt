/*
 * Exercises ChatViewModel as the screen would use it. The SDK is set up against a local
 * SupportChatServer, and the view model comes from chatViewModelFactory. Its messages flow is
 * collected on an unconfined scope, while awaitOnMain runs the main looper. The test waits for the
 * seeded history, sends a text, then checks the text's delivered status and the operator's reply.
 */
package ru.telvolin.support_chat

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

/** The chat screen's view model, built by chatViewModelFactory over SupportSdk.init, talking to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    private val server = SupportChatServer()
    /**
     * With Unconfined the collector runs on whichever thread emits, so messages is updated during
     * the looper runs inside awaitOnMain. tearDown cancels the scope first.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
    }

    /** Runs the main looper until [done] holds (the view model works on the main dispatcher). */

    @Test
    fun historyLoadsThenATypedTextIsSentAndTheOperatorsAnswerArrives() {
        startSupportSdk(server.url)
        val viewModel = chatViewModelFactory.create(ChatViewModel::class.java)
        var messages: List<Any> = emptyList()
        scope.launch { viewModel.messages.collect { messages = it } }

        // The seeded history contains an operator message, so its arrival marks the end of the
        // first load.
        awaitOnMain { messages.any { it is OperatorTextMessage } }
        val seeded = messages.size
        viewModel.sendTextMessage("Не открывается книга")

        // Two more items are needed, the sent text and the reply, with the reply last. For
        // example, 5 seeded items end the wait at 7 or more.
        awaitOnMain { messages.size >= seeded + 2 && messages.last() is OperatorTextMessage }
        val sent = messages.filterIsInstance<TextMessage>().last()
        // Pairing text and status in one assertion shows both values when either one differs.
        assertEquals("Не открывается книга" to MessageStatus.DELIVERED, sent.text to sent.status)
        assertEquals("Попробуйте обновить библиотеку: потяните список вниз.", (messages.last() as OperatorTextMessage).text)
    }
}
