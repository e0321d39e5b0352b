/*
 * Checks under Robolectric that the chat navigator first shows the FAQ screen with its web page
 * loaded, adds a named back-stack entry when a forward command reaches its router, and removes it
 * on a back press. The SDK is set up first so the router can be resolved from DefaultsHolder. The
 * main looper is idled after each step so queued fragment work runs before the asserts.
 */
package ru.telvolin.support_chat

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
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
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

/** The chat's navigator starts on the FAQ screen, opens the screens sent to its router and goes back on the back press. */
@RunWith(RobolectricTestRunner::class)
class ChatNavigationTest {

    @After
    fun tearDown() = SupportSdk.clearDependencies()

    @Test
    fun faqScreenFirstThenForwardAndBack() {
        val tokens = object : ChatIdTokenProvider {
            override fun refreshToken(): Result<String> = Result.success("token")
        }
        SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), tokens, ProductType.MTS_STROKI.id).init()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The object the SDK registered as ChatViewListener, cast to ChannelEventBus so the test
        // can send commands straight into its channel.
        val router = DefaultsHolder.defaults.resolve<ChatViewListener>() as ChannelEventBus
        val manager = activity.supportFragmentManager

        val navigator = ChatNavigator(router, ChatScreen("Faq", FaqFragmentFactory), manager, android.R.id.content, null)
        // Back presses reach the navigator only through this callback, which is tied to the
        // activity's lifecycle.
        activity.onBackPressedDispatcher.addCallback(activity, navigator.backStackObserver)
        activity.lifecycleScope.launch { navigator.observeLifecycle(activity) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://m.support.example/stroki", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // trySend does not suspend, so the command is handled only once the looper is idled below.
        router.channel.trySend(ForwardCommand(ChatScreen("Details") { Fragment() }))
        shadowOf(Looper.getMainLooper()).idle()
        // The FAQ start screen adds no back-stack entry, so only Details is expected here.
        assertEquals(listOf("Details"), (0 until manager.backStackEntryCount).map { manager.getBackStackEntryAt(it).name })

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The back press removed Details, so the FAQ fragment shows again and the stack is empty.
        assertTrue(manager.findFragmentByTag("Faq")!!.isVisible)
        assertEquals(0, manager.backStackEntryCount)
    }
}
