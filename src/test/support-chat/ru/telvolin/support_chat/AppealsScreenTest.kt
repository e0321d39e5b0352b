package ru.telvolin.support_chat

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import stubs.server.supportchat.SupportChatServer

/** The appeals screen lists the product's appeals from the chat server, open ones first; a tap opens an appeal's details. */
@RunWith(RobolectricTestRunner::class)
class AppealsScreenTest {

    private val server = SupportChatServer()

    @After
    fun tearDown() {
        server.close()
        SupportSdk.clearDependencies()
    }

    private fun awaitOnMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun appealsAreListedAndATapOpensTheAppealsDetails() {
        val tokens = object : ChatIdTokenProvider {
            override fun refreshToken(): Result<String> = Result.success("token-1")
        }
        SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), tokens, ProductType.MTS_STROKI.id)
            .serverUrl(server.url)
            .init()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val router = DefaultsHolder.defaults.resolve<ChatViewListener>()
        val navigator = ChatNavigator(router, ChatScreen("Appeals", AppealsFragmentFactoryLambda), activity.supportFragmentManager, android.R.id.content, null)
        activity.lifecycleScope.launch { navigator.observeLifecycle(activity) }

        val list = activity.findViewById<RecyclerView>(R.id.appealsRecycler)
        awaitOnMain { list.childCount == 3 }
        val titles = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.appealTitle).text.toString() }
        assertEquals(listOf("Возврат средств за подписку", "Списание без покупки", "Не открывается книга"), titles)

        list.getChildAt(2).performClick()
        awaitOnMain { activity.findViewById<TextView>(R.id.number)?.text?.toString() == "101" }
        assertEquals("2024-02-11T09:30:00.000Z", activity.findViewById<TextView>(R.id.closeDate).text.toString())
    }
}
