package ru.telvolin.support_chat

import android.view.View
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
import ru.telvolin.support_chat.publicapi.SupportSdk
import stubs.server.supportchat.SupportChatServer

/** The appeals screen lists the product's appeals from the chat server, open ones first; a tap opens an appeal's details; a load that fails shows the error with its retry. */
@RunWith(RobolectricTestRunner::class)
class AppealsScreenTest {

    private val server = SupportChatServer()

    @After
    fun tearDown() {
        server.close()
        SupportSdk.clearDependencies()
    }

    /** The appeals screen, opened through the chat's navigator as the SDK opens it. */
    private fun openAppeals(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val router = DefaultsHolder.defaults.resolve<ChatViewListener>()
        val navigator = ChatNavigator(router, ChatScreen("Appeals", AppealsFragmentFactoryLambda), activity.supportFragmentManager, android.R.id.content, null)
        activity.lifecycleScope.launch { navigator.observeLifecycle(activity) }
        return activity
    }

    @Test
    fun appealsAreListedAndATapOpensTheAppealsDetails() {
        startSupportSdk(server.url)
        val activity = openAppeals()

        val list = activity.findViewById<RecyclerView>(R.id.appealsRecycler)
        awaitOnMain { list.childCount == 3 }
        val titles = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.appealTitle).text.toString() }
        assertEquals(listOf("Возврат средств за подписку", "Списание без покупки", "Не открывается книга"), titles)

        list.getChildAt(2).performClick()
        awaitOnMain { activity.findViewById<TextView>(R.id.number)?.text?.toString() == "101" }
        assertEquals("2024-02-11T09:30:00.000Z", activity.findViewById<TextView>(R.id.closeDate).text.toString())
    }

    @Test
    fun anAppealsLoadThatFailsShowsTheErrorWithItsRetry() {
        startSupportSdk(server.url)
        server.close()
        val activity = openAppeals()

        awaitOnMain { activity.findViewById<View>(R.id.retryButton)?.isShown == true }
        assertEquals(activity.getString(R.string.chat_sdk_generic_error_title), activity.findViewById<TextView>(R.id.title).text.toString())
    }
}
