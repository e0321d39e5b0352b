/*
 * Runs the whole hand-off under Robolectric. A Compose navigator holds a card screen, and a
 * PayRoadmap is launched on the main dispatcher. MTSPayActivity is built from the intent that the
 * pay screen started, and its result is handed back to the compose activity. ContentServer opens
 * the purchase session, and PaySdkPaymentServer becomes the SDK's stage base URL through a system
 * property. The test closes the payment with a back press. It then checks that the roadmap reports
 * a cancelled flow, the stack is back to the card, nothing was bought and no analytics outcome was
 * sent.
 */
package ru.telvolin.commerce

import android.content.ComponentName
import com.google.gson.JsonObject
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.init
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.compose.clew.base.generateScreenKey
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayAnalyticsApi
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.books.pay.roadmap.PayRoadMapInputApi
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.pay.roadmap.PaySdkScreen
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.paysdk.MTSPayActivity
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import stubs.server.content.ContentServer
import stubs.server.paysdk.PaySdkPaymentServer

/** The pay roadmap hands the purchase session to the pay SDK (PaySdkScreen → MTSPayActivity → PayFragment) and back. */
@RunWith(RobolectricTestRunner::class)
// The pay SDK stand-in speaks plain HTTP, and the module's plain JUnit tests leave android.os.Build unusable outside the sandbox.
@ConscryptMode(ConscryptMode.Mode.OFF)
class PaySdkScreenTest {

    private val compose = createAndroidComposeRule<AppCompatActivity>()

    /** The compose rule starts a bare AppCompatActivity (the renderer needs one, as MainActivity is), which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = RuntimeEnvironment.getApplication()
        // The activity must be registered before the compose rule launches it, which is why this
        // rule is the outer one in the chain.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, AppCompatActivity::class.java))
        base
    }.around(compose)

    private val server = ContentServer().start()
    private val payments = PaySdkPaymentServer().start()
    private val backend = CommerceBackend(server)
    /**
     * Dispatchers.Main runs on Robolectric's main looper, so the roadmap's work proceeds when that
     * looper is idled or the compose rule waits. SupervisorJob keeps one failed child from
     * cancelling the others, and tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val outcomes = mutableListOf<Boolean>()

    /** The book card the purchase starts from. */
    private class CardScreen : Screen {
        override val screenId = "Card"
        override val screenKey: ScreenKey = generateScreenKey(screenId)

        @Composable
        override fun Content() = Unit
    }

    /**
     * updatePurchasedContent throws if called, so any path that treats the closed payment as paid
     * fails the test.
     */
    private val inputApi = object : PayRoadMapInputApi {
        override suspend fun isProduction() = false
        override suspend fun getSsoTokenId() = "sso-token"
        override suspend fun getSessionId(contentId: Int, promoCode: String?) =
            backend.call("POST", "api/clients/purchases/sessions/$contentId") { it.asJsonObject["sessionId"].asString }
        override fun getNightModeState() = 0
        override suspend fun sendNotification(notification: Notification) = Unit
        override suspend fun isForeign() = false
        override suspend fun updatePurchasedContent() = error("not reached: the payment is not made")
    }

    private val analyticsApi = object : PayAnalyticsApi {
        override fun onBuyContent(
            payAnalyticData: PayRoadmapContentData, isSuccess: Boolean, price: Float, currency: String?, initPurchasePlace: InitPurchasePlace,
        ) { outcomes += isSuccess }
    }

    @After
    fun tearDown() {
        // Clearing the property keeps the stage URL from carrying over into later tests in the
        // same JVM.
        scope.cancel()
        server.close()
        payments.stop()
        System.clearProperty(MTSPaySdkEnvironment.PROPERTY_STAGE_BASE_URL)
    }

    @Test
    fun paySdkScreenOpensThePayFragmentForTheSessionAndAClosedPaymentLeavesTheBookUnpaid() {
        // Set before the roadmap starts and before any SDK code runs in this test.
        System.setProperty(MTSPaySdkEnvironment.PROPERTY_STAGE_BASE_URL, payments.baseUrl)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val clew = ComposeClew(emptyList())
        // The card screen is the only stack entry before the roadmap runs; the last checks expect
        // it to be alone again.
        val root = clew.init(compose.activity, null, { null }) { StackScreen(screen = CardScreen()) }
        compose.setContent {
            CompositionLocalProvider(LocalNavigator provides clew) { LibraryTheme(darkTheme = false) { root.Content() } }
        }
        val roadmap = PayRoadmap(AppCoroutineScope(scope), clew, inputApi, analyticsApi)
        scope.launch {
            roadmap.init(Price("₽", 199f, "199 ₽"), InitPurchasePlace.MultiCard, PayRoadmapContentData(1, ContentType.BOOK, FileType.EPUB, 1003, "Salt and Stone"))
        }

        // The pay screen on top starts the SDK's activity for a result.
        compose.waitUntil(10_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity then removes
        // it. The same intent is used both to build the SDK activity and to deliver its result.
        assertTrue(clew.state.stack.last() is PaySdkScreen)
        val request = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MTSPayActivity::class.java.name, request.component?.className)

        // setup takes the SDK activity from creation to resumed, but the fragment can appear later
        // than that. The loop below idles the main looper and sleeps 25 ms, up to 200 times, about
        // 5 s in all, and does no more work once PayFragment is shown.
        val sdk = Robolectric.buildActivity(MTSPayActivity::class.java, request).setup().get()
        val screen = { sdk.supportFragmentManager.findFragmentById(R.id.paySdkMtsPayFragmentContainer)?.javaClass?.simpleName }
        repeat(200) { if (screen() != "PayFragment") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertEquals("PayFragment", screen())
        // The SDK shows the session the content stand-in opened: the book at its price.
        fun texts(view: View): List<String> = (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList()
            ?: listOfNotNull((view as? TextView)?.text?.toString())
        assertTrue(texts(sdk.window.decorView).let { shown -> shown.any { "Salt and Stone" in it } && shown.any { "199" in it } })

        // The reader closes the payment: the SDK answers, the pay screen goes back with the result.
        sdk.onBackPressedDispatcher.onBackPressed()
        assertTrue(sdk.isFinishing)
        // The result code and intent that the SDK set when the back press finished it are
        // delivered to the compose activity as the answer to the original request.
        shadowOf(compose.activity).receiveResult(request, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        compose.waitForIdle()
        assertEquals(PayRoadMapEvent.UserCancelPurchaseFlow, roadmap.observeEvents().value)
        assertTrue(clew.state.stack.single() is CardScreen)
        // Asks the content server for purchased books directly; an empty id list shows the session
        // was not paid.
        val bought = backend.call("POST", "api/clients/books/purchased/search", JsonObject()) { it.asJsonObject["items"].asJsonArray.map { book -> book.asJsonObject["id"].asInt } }
        assertEquals(emptyList<Int>(), bought.dataNotNull().data)
        assertTrue(outcomes.isEmpty())
    }
}
