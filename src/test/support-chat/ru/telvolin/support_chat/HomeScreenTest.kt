/*
 * Checks the home screen that ChatNavigator shows when HomeScreen is its first screen.
 * observeLifecycle runs on the activity's lifecycleScope, with the ChatViewListener from
 * DefaultsHolder as the router. Once the SDK is set up against a local server, the list must show
 * four services whose titles match four string resources in order. A click on the third entry must
 * open the appeals list with three rows.
 */
package ru.telvolin.support_chat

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

/** The home screen lists the services of the product's support config from the chat server; a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val server = SupportChatServer()

    @After
    fun tearDown() {
        server.close()
        SupportSdk.clearDependencies()
    }

    @Test
    fun configuredServicesAreListedAndATapOpensTheAppeals() {
        startSupportSdk(server.url)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val router = DefaultsHolder.defaults.resolve<ChatViewListener>()
        val navigator = ChatNavigator(router, ChatScreen("Home", HomeScreen), activity.supportFragmentManager, android.R.id.content, null)
        activity.lifecycleScope.launch { navigator.observeLifecycle(activity) }

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly four attached rows are expected, one per configured service.
        awaitOnMain { list.childCount == 4 }
        val titles = (0 until 4).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        // The order is help, chat, appeals, calls, so index 2, clicked below, is the appeals
        // entry.
        val expected = listOf(R.string.chat_sdk_home_help_title, R.string.chat_sdk_home_chat_title, R.string.chat_sdk_appeals_title, R.string.chat_sdk_calls_title)
        assertEquals(expected.map(activity::getString), titles)

        list.getChildAt(2).performClick()
        // appealsRecycler is looked up anew on each pass, since it exists only once the appeals
        // screen is shown. Three rows are expected from the server's appeals.
        awaitOnMain { activity.findViewById<RecyclerView>(R.id.appealsRecycler)?.childCount == 3 }
    }
}
