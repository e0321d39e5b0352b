/*
 * Creates the AppMetrica and AppsFlyer agents under Robolectric and checks what they hand to
 * YandexMetrica and AppsFlyerLib. It reads back the recorded events, revenues, user ids and deep
 * links. Agents run on an unconfined scope with ImmediateDispatchers, so each send finishes before
 * the next line runs. TestParams supplies the common parameters. YandexMetrica is reset before
 * every test but AppsFlyerLib is not, so AppsFlyer checks read the last logged event.
 */
package ru.telvolin.books.metrics

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink as AfDeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.metrics.agent.appsflayer.AppsFlyerAnalyticAgent
import ru.telvolin.books.metrics.agent.common.AppMetricaAgent
import ru.telvolin.books.metrics.agent.common.AppMetricaManagerImpl
import ru.telvolin.books.metrics.agent.common.DeepLink
import ru.telvolin.books.metrics.events.common.category.login.LoginEventsDelegate
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionEventsDelegate
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeFromPlace
import ru.telvolin.books.metrics.events.common.screen.ScreenEventsDelegate
import ru.telvolin.books.metrics.utils.sha256

@RunWith(RobolectricTestRunner::class)
class AgentsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Unconfined runs each launch on the calling thread until its first suspension, so events are
     * recorded before the assertions.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * The clientId and appsFlyerUID lambdas supply "client-1" and "af-uid", which come back as the
     * clientId and appsflyerID params. create(app) runs before the agent is returned.
     */
    private fun appMetricaAgent() = AppMetricaAgent(
        appMetricaManager = AppMetricaManagerImpl(),
        scope = scope,
        paramsProvider = TestParams(),
        dispatcherProvider = ImmediateDispatchers,
        playerExistFlow = flowOf(false),
        clientId = { "client-1" },
        appsFlyerUID = { "af-uid" },
    ).also { it.create(app) }

    /**
     * onUserId supplies "af-user", which the tests expect as the AppsFlyer customer user id and
     * the af_user_id value.
     */
    private fun appsFlyerAgent() = AppsFlyerAnalyticAgent(
        scope = scope,
        paramsProvider = TestParams(),
        dispatcherProvider = ImmediateDispatchers,
        storeKey = "",
        onUserId = { "af-user" },
    ).also { it.create(app) }

    @Before
    fun reset() {
        // Clears recorded events, so the single() calls in later tests see only their own events.
        YandexMetrica.reset()
    }

    @Test
    fun appMetricaEventCarriesCommonParamsAndTheCurrentScreen() {
        val agent = appMetricaAgent()
        // The screen set here is carried as screenName on later events.
        agent.changeScreen("/lenta")
        val login = LoginEventsDelegate(listOf(agent))

        login.onWelcomeStartReadingClick()
        login.onWelcomeCloseClick()

        // Destructuring needs at least two reported events, in send order.
        val (first, second) = YandexMetrica.getReportedEvents()
        assertEquals("avtorizaciya-tap-chitat", first.name)
        val params = first.params
        assertEquals("/lenta", params["screenName"])
        // These values follow from TestParams: a signed-in premium trial auth, no child age and
        // SYSTEM_DARK.
        assertEquals("1", params["userAuth"])
        assertEquals("premium_trial", params["currentTariff"])
        assertEquals("adult", params["accountType"])
        assertEquals("system_dark", params["appTheme"])
        assertEquals("premium", params["profileType"])
        assertEquals("client-1", params["clientId"])
        assertEquals("af-uid", params["appsflyerID"])
        // hitId joins the m-client id and the event's timeStamp with an underscore; a timeStamp of
        // "12345" gives "m-1_12345".
        assertEquals("m-1_${params["timeStamp"]}", params["hitId"])
        // Expected value is the lowercased SHA-256 hex of the AppMetrica device id with the salt
        // text appended.
        assertEquals(sha256("appmetrica-device-0001<metrics-client-id-salt>").lowercase(), params["appClientId"])
        assertEquals("avtorizaciya-tap-otmena_avtorizacii", second.name)
        assertEquals("the session id is kept for the next event", params["sessionId"], second.params["sessionId"])
        // The profile id is the auth's appsFlayerId, the same value the AppsFlyer agent uses.
        assertEquals("af-user", YandexMetrica.getUserProfileId())
        assertEquals("client-1", YandexMetrica.getAppEnvironment()["clientId"])
    }

    @Test
    fun revenueReachesAppMetricaWithTheUserAsPayload() {
        val agent = appMetricaAgent()

        SubscriptionEventsDelegate(listOf(agent))
            .onSubscribe(true, SubscribeFromPlace.Card, 299f, 3, "Книги", null)

        assertEquals("pokupka-confirmed-podpiska", YandexMetrica.getReportedEvents().single().name)
        val revenue = YandexMetrica.getReportedRevenues().single()
        // 299 rubles times 1,000,000 gives 299_000_000 micros.
        assertEquals(299_000_000L, revenue.priceMicros)
        assertEquals("""{"userId":"af-user"}""", revenue.payload)
    }

    @Test
    fun screenOpeningIsNamedPerAgent() {
        val appMetrica = appMetricaAgent()
        val appsFlyer = appsFlyerAgent()

        // One call fans out to both agents, and each names and fills the event its own way.
        ScreenEventsDelegate(listOf(appMetrica, appsFlyer)).openScreen("/poisk", 42, "Война и мир")

        val metricaEvent = YandexMetrica.getReportedEvents().single()
        assertEquals("scrn", metricaEvent.name)
        // AppMetrica transliterates the product name; AppsFlyer below keeps screenName raw and
        // turns productId into the string "42".
        assertEquals("voina_i_mir", metricaEvent.params["productName"])
        // last() is used because AppsFlyerLib keeps events from earlier tests.
        val afEvent = AppsFlyerLib.getInstance().loggedEvents.last()
        assertEquals("af_scrn", afEvent.name)
        assertEquals("/poisk", afEvent.values["screenName"])
        assertEquals("42", afEvent.values["productId"])
        assertEquals("af-user", afEvent.values["af_user_id"])
        assertEquals("af-user", AppsFlyerLib.getInstance().customerUserId)
    }

    @Test
    fun deferredDeepLinksComeFromBothServices() = runBlocking {
        val manager = AppMetricaManagerImpl()
        // Before any deferred link is set, the first emission is an Error.
        assertTrue(manager.observeDeferredDeepLink().first() is DeepLink.Error)
        YandexMetrica.setDeferredDeeplink("stroki://book/5")
        assertEquals(Uri.parse("stroki://book/5"), manager.observeDeferredDeepLink().first().data)

        val agent = appsFlyerAgent()
        // Feeds a result through the listener the agent registered in create. Idling the main
        // looper then runs the posted delivery before the flow is read.
        AppsFlyerLib.getInstance().deepLinkListener
            .onDeepLinking(DeepLinkResult(AfDeepLink("stroki://author/3"), DeepLinkResult.Status.FOUND))
        shadowOf(Looper.getMainLooper()).idle()
        val event = agent.observeDeepLinkData().first()
        assertEquals(Uri.parse("stroki://author/3"), event.getContentIfNotHandled()?.data)
        // The content is handed out only once; a second read gives null.
        assertEquals(null, event.getContentIfNotHandled())
    }
}
