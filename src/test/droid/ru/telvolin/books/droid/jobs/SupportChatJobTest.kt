package ru.telvolin.books.droid.jobs

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pelrino.chat_domain.R
import ru.telvolin.books.droid.StartHost.await
import ru.telvolin.support_chat.publicapi.SupportSdk
import stubs.server.supportchat.SupportChatServer

/**
 * The support chat job from the start: a signed-in user opens "Online support" in the profile, sees the support
 * services of the chat server's config and opens the chat, which lists the conversation's history; a typed text is
 * sent, listed, and the operator's answer follows.
 */
class SupportChatJobTest : MessagesJobs() {

    private val chat = SupportChatServer()

    @After
    fun closeChat() = chat.close()

    @Test
    fun onlineSupportOpensTheChatWhereATextGetsTheOperatorsAnswer() {
        val (app, activity) = startSignedIn()
        // The app's chat server setting: the SDK's manifest meta-data.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        (info.metaData ?: Bundle().also { info.metaData = it }).putString(SupportSdk.SERVER_URL_KEY, chat.url)

        tap(activity, app.getString(ru.telvolin.books.profile.R.string.profile_support_online))
        val cells = listOf(R.string.chat_sdk_home_help_title, R.string.chat_sdk_home_chat_title,
            R.string.chat_sdk_appeals_title, R.string.chat_sdk_calls_title).map(app::getString)
        await("the support services") { viewTexts(activity).containsAll(cells) }

        val chatCell = views(activity).filterIsInstance<TextView>().first { it.text == cells[1] }
        generateSequence<View>(chatCell) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        await("the chat's history") { listed(activity).isNotEmpty() && views(activity).any { it.id == R.id.input } }

        views(activity).filterIsInstance<EditText>().first { it.id == R.id.input }.setText("Не открывается книга")
        views(activity).first { it.id == R.id.sendBtn }.performClick()
        await("the sent text") { "Не открывается книга" in listed(activity) }
        await("the operator's answer") { "Попробуйте обновить библиотеку: потяните список вниз." in listed(activity) }
    }

    /** The texts of the chat's bubbles on screen. */
    private fun listed(activity: Activity): List<String> =
        views(activity).filter { it.id == R.id.tvText }.map { (it as TextView).text.toString() }

    /** Every shown view of the drawn [activity], the ones Compose hosts included. */
    private fun views(activity: Activity): List<View> {
        seen(activity)
        fun under(view: View): List<View> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { under(view.getChildAt(it)) }
            else -> listOf(view)
        }
        return under(activity.window.decorView)
    }

    private fun viewTexts(activity: Activity): List<String> = views(activity).filterIsInstance<TextView>().map { it.text.toString() }
}
