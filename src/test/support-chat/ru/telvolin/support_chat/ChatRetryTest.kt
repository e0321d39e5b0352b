/*
 * Runs the chat screen against a local SupportChatServer that each test stops mid-session, then
 * makes a text or file send fail and checks that it is resent or deleted from its bubble. The
 * servers list is shared state: its first entry is the server the SDK was set up with, and
 * restartServer appends a new one on the same port. All waiting goes through awaitOnMain, because
 * sends and connection changes arrive asynchronously.
 */
package ru.telvolin.support_chat

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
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
import stubs.server.supportchat.SupportChatServer

/**
 * What the chat couldn't send while its server was down is marked undelivered and sent again from
 * its bubble; a failed attachment's sheet also deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRetryTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with one fresh
     * server here.
     */
    private val servers = mutableListOf(SupportChatServer())

    @After
    fun tearDown() {
        // The safe call skips dispose when no interactor resolves, so tearDown still closes every
        // server and clears the SDK.
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        servers.forEach { it.close() }
        SupportSdk.clearDependencies()
    }

    /**
     * Searches only the rows the RecyclerView has laid out as children and returns the first whose
     * tvText matches, or null.
     */
    private fun RecyclerView.textBubble(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvText)?.text?.toString() == text }

    private fun RecyclerView.bubble(fileName: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.fileName)?.text == fileName }

    /** Opens the chat screen on the stand-in server, lists its history, then stops the server and waits until the chat has let go of its socket. */
    private fun openChatThenStopServer(): FragmentActivity {
        startSupportSdk(servers.first().url)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the chat fragment synchronously, so its views exist before the wait
        // starts.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, ChatScreen3(null)()) }
        // A listed row means the history arrived, so the chat was connected before the server is
        // closed.
        awaitOnMain { activity.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        servers.first().close()
        val state = DefaultsHolder.defaults.resolve<ChatInteractor>().stateFlow()
        // Both ERROR and CLOSED count as the chat having dropped the connection.
        awaitOnMain { state.value == ConnectionState.ERROR || state.value == ConnectionState.CLOSED }
        return activity
    }

    /** Uploads a file while the server is down and waits for its bubble's error icon. */
    private fun uploadFileThatFails(activity: FragmentActivity, name: String) {
        val file = File(activity.cacheDir, name).apply { writeText(name) }
        // single() throws unless exactly one ChatFragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        fragment.viewModel.launchInViewModel { fragment.viewModel.uploadFile(Uri.fromFile(file).toString()) }
        // The error icon on the bubble with this file name marks the upload as failed.
        awaitOnMain { activity.findViewById<RecyclerView>(R.id.recyclerView).bubble(name)?.findViewById<View>(R.id.errorIcon)?.isShown == true }
    }

    /** The items of the failed attachment's action sheet, once it shows. */
    private fun sheetItems(activity: FragmentActivity): RecyclerView {
        // The sheet may not have a view yet right after the tap, so this waits for it.
        awaitOnMain { activity.supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG) as ActionDialog
        return sheet.requireView().findViewById(R.id.itemsRecyclerView)
    }

    /** Starts the server again on its port and reconnects the chat. */
    private fun restartServer(): SupportChatServer {
        // Reusing the port keeps the URL the SDK was set up with valid, and adding the server to
        // servers lets tearDown close it.
        val restarted = SupportChatServer(servers.first().port).also { servers += it }
        (DefaultsHolder.defaults.resolve<ChatStore>() as ChatRepositoryImpl).startChat()
        // Resending is only tried once the interactor reports the connection OPENED again.
        awaitOnMain { DefaultsHolder.defaults.resolve<ChatInteractor>().stateFlow().value == ConnectionState.OPENED }
        return restarted
    }

    @Test
    fun aTextSentWhileTheServerWasDownIsSentAgainWithATap() {
        val activity = openChatThenStopServer()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        activity.findViewById<EditText>(R.id.input).setText("Не открывается книга")
        activity.findViewById<View>(R.id.sendBtn).performClick()
        awaitOnMain { list.textBubble("Не открывается книга")?.findViewById<View>(R.id.ivErrorIcon)?.isShown == true }

        val restarted = restartServer()
        list.textBubble("Не открывается книга")!!.findViewById<View>(R.id.ivErrorIcon).performClick()

        awaitOnMain { list.textBubble("Попробуйте обновить библиотеку: потяните список вниз.") != null }
        // Only messages with a text field are counted, so this asserts that the text reached the
        // restarted server exactly once.
        assertEquals(listOf("Не открывается книга"), restarted.received.filter { it.has("text") }.map { it.getString("text") })
        // Once the text is delivered, its bubble hides the error icon.
        assertEquals(false, list.textBubble("Не открывается книга")!!.findViewById<View>(R.id.ivErrorIcon).isShown)
    }

    @Test
    fun aFileThatFailedToUploadIsSentAgainFromItsBubble() {
        val activity = openChatThenStopServer()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        uploadFileThatFails(activity, "report.pdf")

        val restarted = restartServer()
        list.bubble("report.pdf")!!.findViewById<View>(R.id.errorIcon).performClick()
        // The test relies on the sheet's first item being resend and, in the deletion test, its
        // second item being delete.
        sheetItems(activity).getChildAt(0).performClick()

        // A shown date is what marks the file bubble as sent here.
        awaitOnMain { list.bubble("report.pdf")?.findViewById<View>(R.id.date)?.isShown == true }
        // The last message carrying fileInfo names the original file.
        assertEquals("report.pdf", restarted.received.last { it.has("fileInfo") }.getJSONObject("fileInfo").getString("originalFilename"))
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG))
    }

    @Test
    fun aFileThatFailedToUploadIsDeletedFromItsSheet() {
        val activity = openChatThenStopServer()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        uploadFileThatFails(activity, "act.pdf")

        // There is no restart here, so deleting has to work while the server is still down.
        list.bubble("act.pdf")!!.findViewById<View>(R.id.errorIcon).performClick()
        sheetItems(activity).getChildAt(1).performClick()

        awaitOnMain { list.bubble("act.pdf") == null }
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(MTSActionSheet.TAG))
    }
}
