package ru.telvolin.support_chat

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

/** Runs the main looper until [condition] holds; fails naming [what] after 15 s. */
internal fun awaitOnMain(what: String = "condition", condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "$what not met in 15 s" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** Sets the chat SDK up for user guid-1 of the product, on the chat server at [serverUrl]. */
internal fun startSupportSdk(serverUrl: String) {
    val tokens = object : ChatIdTokenProvider {
        override fun refreshToken(): Result<String> = Result.success("token-1")
    }
    SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), tokens, ProductType.MTS_STROKI.id)
        .serverUrl(serverUrl)
        .init()
}
