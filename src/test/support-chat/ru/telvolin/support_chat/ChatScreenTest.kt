/*
 * Drives the chat fragment in a Robolectric activity against a local SupportChatServer. It checks
 * the listed history, a sent text with the operator's reply, the link span in an incoming message
 * and the draft kept in shared preferences. Each screen test runs startSupportSdk before the
 * fragment is added. awaitOnMain then runs the main looper, because rows and the draft appear only
 * after background work. tearDown disposes the ChatInteractor registered in DefaultsHolder, closes
 * the server and clears the SupportSdk dependencies, so the next test builds everything anew.
 */
package ru.telvolin.support_chat

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelrino.chat_domain.R
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.ui.IncomingChatMessageView
import stubs.server.supportchat.SupportChatServer

/** The chat screen lists the stand-in's history; a typed text is sent with the send button and the operator's answer shows up. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server and url.
     */
    private val server = SupportChatServer()

    @After
    fun tearDown() {
        // The safe call skips dispose when resolveOrNull yields null, which can happen in the link
        // test because it never calls startSupportSdk.
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        server.close()
        SupportSdk.clearDependencies()
    }

    /**
     * childCount counts only attached rows, not the whole adapter, so a message scrolled out of
     * view is not returned. mapNotNull drops rows that have no tvText view.
     */
    private fun RecyclerView.texts(): List<String> =
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tvText)?.text?.toString() }

    private fun openChat(): FragmentActivity {
        // The SDK is pointed at this test's server before the screen is created from ChatScreen3.
        startSupportSdk(server.url)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views can be looked up as soon as
        // openChat returns.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, ChatScreen3(null)()) }
        return activity
    }

    @Test
    fun historyIsListedAndATypedTextGetsTheOperatorsAnswer() {
        val activity = openChat()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // History loads asynchronously. Waiting for a first row keeps the typed text from racing
        // the initial load.
        awaitOnMain { list.childCount > 0 }

        activity.findViewById<EditText>(R.id.input).setText("Не открывается книга")
        activity.findViewById<android.view.View>(R.id.sendBtn).performClick()

        // The wait ends only when the reply is bound into an attached row, not merely when it has
        // been received.
        awaitOnMain { "Попробуйте обновить библиотеку: потяните список вниз." in list.texts() }
        // The sent text is checked after the reply has appeared, against the same attached rows.
        assertTrue("Не открывается книга" in list.texts())
    }

    @Test
    fun anOperatorsLinkWhoseTextHasBracketsIsLinked() {
        // The view is built directly on an activity context, with no fragment, SDK or server.
        val view = IncomingChatMessageView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val opened = mutableListOf<String>()
        val callback = StringCallback { opened += it }
        // The anchor text contains parentheses. TextLinkFormatter must still turn the whole anchor
        // into one span that reports its href through the callback.
        view.bindMessage("Ответ в <a href=\"https://m.support.example/faq\">справке (FAQ)</a>", null, null, TextLinkFormatter(null), callback)

        val text = view.messageTextView.text as Spanned
        // Every ClickableSpan in the text is clicked. A single entry in opened therefore means
        // exactly one span carries the link, neither split nor doubled.
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(view) }
        assertEquals(listOf("https://m.support.example/faq"), opened)
    }

    @Test
    fun aTypedTextIsKeptAsTheDraftWhenTheChatIsOpenedAgain() {
        val activity = openChat()
        activity.findViewById<EditText>(R.id.input).setText("Черновик вопроса")
        // The draft is searched for among all values of the SUPPORT_CHAT_SPREF file, not under a
        // known key. It is written after setText, hence the wait.
        val prefs = activity.getSharedPreferences("SUPPORT_CHAT_SPREF", android.content.Context.MODE_PRIVATE)
        awaitOnMain { "Черновик вопроса" in prefs.all.values }

        val fragmentManager = activity.supportFragmentManager
        // A new fragment instance is added after the old one is removed, so the text can come back
        // only from the saved preferences, not from the old view's state.
        fragmentManager.commitNow { remove(fragmentManager.findFragmentById(android.R.id.content)!!) }
        fragmentManager.commitNow { add(android.R.id.content, ChatScreen3(null)()) }
        awaitOnMain { activity.findViewById<EditText>(R.id.input).text.toString() == "Черновик вопроса" }
    }
}
