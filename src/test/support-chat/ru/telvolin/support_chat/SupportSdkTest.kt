/*
 * Runs under Robolectric so that a real application Context exists, and checks the SDK's set-up
 * path and the DependencyContainer rules. The first test drives SupportSdk.Setup through its
 * builder to init, reads the process-wide DefaultsHolder.defaults container back by type, and
 * clears it again. The other two tests build their own containers and expect a registration or a
 * resolution to throw.
 */
package ru.telvolin.support_chat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler

@RunWith(RobolectricTestRunner::class)
class SupportSdkTest {

    /**
     * A fake that always succeeds with a fixed token, so set-up needs no real token source.
     */
    private val tokens = object : ChatIdTokenProvider {
        override fun refreshToken(): Result<String> = Result.success("token")
    }

    /** The host's set-up (profile ChatViewModel): init registers the user, product and handler. */
    @Test
    fun setupRegistersDependenciesAndClearDropsThem() {
        val events = mutableListOf<ChatMetricaEvent>()
        // The id is captured before init so the assertion below can show that init replaced it
        // with a different object.
        val before = SupportSdk.instanceId
        SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), tokens, ProductType.MTS_STROKI.id)
            .metricaEventHandler(SupportMetricaEventHandler { events += it })
            .launchChat()
            .init()

        val container = DefaultsHolder.defaults
        assertNotSame(before, SupportSdk.instanceId)
        assertTrue(SupportSdk.isChatLaunchRequested)
        assertEquals("guid-1", (container.resolve(typeOf<UserId>()) as UserId).guid)
        assertEquals(ProductType.MTS_STROKI.id, (container.get(typeOf<ProductConfig>()) as ProductConfig).id)
        assertTrue(container.resolve(typeOf<Context>()) is Context)

        // The handler is resolved from the container and called directly, so the event reaches the
        // list through whatever init registered. ShowAppeals is expected to carry the eventLabel
        // appeals_list.
        val handler = container.resolveOrNull(typeOf<SupportMetricaEventHandler>()) as SupportMetricaEventHandler
        handler.onMetricaEvent(ChatMetricaEvent.ShowAppeals)
        assertEquals("appeals_list", events.single().paramsAsMap()["eventLabel"])

        // Clearing at the end keeps this user out of the shared DefaultsHolder container for other
        // tests; afterwards the UserId lookup must give null.
        SupportSdk.clearDependencies()
        assertNull(DefaultsHolder.defaults.getOrNull(typeOf<UserId>()))
    }

    @Test(expected = Exception::class)
    fun registeringTwiceFails() {
        val container = DependencyContainer()
        container.register(typeOf<String>()) { "a" }
        container.register(typeOf<String>()) { "b" }
    }

    @Test(expected = Exception::class)
    fun nullProviderFailsResolve() {
        val container = DependencyContainer()
        container.register(typeOf<String>()) { null }
        container.resolve(typeOf<String>())
    }
}
