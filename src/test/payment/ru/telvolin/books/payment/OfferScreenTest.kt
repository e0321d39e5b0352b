/*
 * Checks the client offer screen for one book against a local content server that PaymentBackend
 * calls over HTTPS. The test builds a real Dagger OfferComponent from hand-written dependencies.
 * Two input adapters turn the server's JSON into app models: one loads the offers, and one checks
 * and buys subscriptions through the subscription roadmap. The view model is created lazily on
 * first use, after the clew has been initialised with a root stack that holds the offer screen.
 * Each test then polls the view model's state flows with awaitThat until the controllers, running
 * on their own threads, have published the state it needs.
 */
package ru.telvolin.books.payment

import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import ru.telvolin.books.payment.Awaiting.awaitThat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.compose.clew.ClewEventListener
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.entity.pojo.subscriptions.offer.AdditionalOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.offer.ClientOfferScreen
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.SubscribeButtonPlace
import ru.telvolin.books.offer.api.OfferAnalyticsApi
import ru.telvolin.books.offer.api.OfferDependencies
import ru.telvolin.books.offer.api.OfferInputApi
import ru.telvolin.books.offer.api.OfferOutputApi
import ru.telvolin.books.offer.di.DaggerOfferComponent
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.offer.ppc.providers.ClientOfferState
import ru.telvolin.books.offer.ui.OfferWidgetState
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapImpl
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapImpl
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMapInputApi
import ru.telvolin.subscription.roadmap.SideRoadMapEvent
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapImpl
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi
import stubs.server.content.ContentServer
import ru.telvolin.subscription.roadmap.ui.ConfirmDialogState
import ru.telvolin.books.offer.R as OfferR

/** The client offer screen (ClientOfferScreen on the clew → OfferComponent → ClientOfferViewModel → controllers) against the content stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferScreenTest {

    /**
     * JUnit creates a new instance of the class for each test, so each test gets a freshly started
     * server with its own hit counts, and tearDown closes it.
     */
    private val server = ContentServer().start()
    private val backend = PaymentBackend(server)
    /**
     * Both sendNotification overrides add to this list, the offer roadmap's and the coins
     * roadmap's.
     */
    private val notifications = mutableListOf<Notification>()

    /**
     * The id 1003 becomes the path of the offer request, which the first test counts as
     * "/api/clients/offers/1003", and the title is the first widget name that test expects.
     */
    private val book = object : MediaContent {
        override val id = 1003
        override val title = "Salt and Stone"
        override val fileType = FileType.EPUB
        override val contentType = ContentType.BOOK
        override val catalogId = 1
    }
    /**
     * The same params are passed to the root screen and to the view model factory, so both
     * describe the same book.
     */
    private val params = ClientOfferScreenParams.Content(OfferPlace.MultiCard(SubscribeButtonPlace.AllOffersFromPriority), book)

    /** The host's adapter: api/clients/offers/{id} turned into the app's ClientOffer. */
    private val inputApi = object : OfferInputApi {
        override fun isKupalaSpecial() = false
        override suspend fun isUserLoggedIn() = true
        override fun observeAuthChanging(): Flow<Boolean> = flowOf(true)
        override fun observeIsNeedClientOfferSubscriptionOnBoarding(): Flow<Boolean> = flowOf(false)
        override suspend fun onCloseClientOfferSubscriptionOnBoarding() = Unit
        // The allOffers array is mapped item by item, keeping its order. Each item becomes a money
        // purchase if it has purchaseByMoneyOffer.purchaseByMoney, otherwise a coins purchase if
        // it has purchaseByCoinsOffer, otherwise a subscription read by backend.subscription from
        // subscriptionOffer. An item with none of these fails inside that call.
        override suspend fun loadClientOffer(contentId: Int): Response<ServerData<ClientOffer>> {
            return backend.call("GET", "api/clients/offers/$contentId") { json ->
                val offers = json.asJsonObject["allOffers"].asJsonArray.map { it.asJsonObject }.map { offer ->
                    offer.getAsJsonObject("purchaseByMoneyOffer")?.getAsJsonObject("purchaseByMoney")?.let { money ->
                        val price = money.getAsJsonObject("price")
                        // The price is rebuilt from the symbol, value (as a float) and text fields
                        // of the JSON price object.
                        Offer.PurchaseByMoney(
                            money["name"].asString, Price(price["symbol"].asString, price["value"].asFloat, price["text"].asString),
                            money["shortDescription"].asString, null,
                        )
                    } ?: offer.getAsJsonObject("purchaseByCoinsOffer")?.let { coins ->
                        val extra = coins.getAsJsonObject("additionalOffer")
                        // The coins offer keeps only the additional offer's term and termText and
                        // the purchase name; its last argument is an empty string.
                        Offer.PurchaseByCoins(AdditionalOffer(extra["term"].asString, extra["termText"].asString), coins.getAsJsonObject("purchaseByCoins")["name"].asString, "")
                    } ?: Offer.OfferSubscription(null, backend.subscription(offer.getAsJsonObject("subscriptionOffer")), null)
                }
                // The list of offers is wrapped with a null second argument; the server's data
                // object supplies nothing else.
                ClientOffer(offers, null)
            }
        }
    }

    /**
     * The subscription roadmap calls checkSubscription when a purchase starts and
     * updateSubscription when it is confirmed. Both send the subscription id and the billing
     * type's numeric id as query parameters.
     */
    private val roadMapInputApi = object : SubscriptionRoadMapInputApi {
        override suspend fun checkSubscription(subscriptionId: Int, billingType: BillingTypeEnum) =
            backend.call("GET", "api/subscriptions/check?subscriptionId=$subscriptionId&billingTypeId=${billingType.id}") {
                // Reads only isWalletRegistrationRequired and infoMessage from the check answer.
                SubscriptionCheckModel(it.asJsonObject["isWalletRegistrationRequired"].asBoolean, it.asJsonObject["infoMessage"].asString)
            }
        override suspend fun isForeign() = false
        override suspend fun isMtsUser() = true
        override suspend fun sendNotification(notification: Notification) { notifications += notification }
        // This POST is the single request counted under "/api/clients/subscriptions" in the
        // purchase test; the hit key holds the path without the query.
        override suspend fun updateSubscription(subscriptionId: Int, billingType: BillingTypeEnum) =
            backend.call("POST", "api/clients/subscriptions?subscriptionId=$subscriptionId&billingTypeId=${billingType.id}") {
                val model = it.asJsonObject
                // The first argument is always false; the id and the message come from the
                // answer's subscriptionId and informationMessage.
                SubscribeModel(false, model["subscriptionId"].asInt, model["informationMessage"].asString)
            }
    }

    /**
     * The clew starts with an empty list and receives its root only in clew.init, when viewModel
     * is first used.
     */
    private val clew = ComposeClew(emptyList())
    /**
     * The root holds one stack whose only screen is the offer screen for params.
     */
    private val root = RootScreen(StackScreen(screen = ClientOfferScreen(params)))

    /**
     * The analytics and output APIs are proxies that return null from every method, so calls to
     * them do nothing.
     */
    private val dependencies = object : OfferDependencies {
        override val offerAnalyticsApi: OfferAnalyticsApi = nothing()
        // PayRoadmap gets its own IO scope; SupervisorJob keeps one failed child from cancelling
        // the rest.
        override val payRoadmap = PayRoadmap(AppCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.IO)), clew, nothing(), nothing())
        override val composeClew = clew
        override val offerInputApi: OfferInputApi = inputApi
        override val offerOutputApi: OfferOutputApi = nothing()
        // The wallet step answers false at once and never opens a wallet screen.
        override val subscriptionRoadMapFactory = SubscriptionRoadMapImpl(roadMapInputApi, object : SubscriptionRoadMapOutputApi {
            override fun goToWallet(onResult: (Boolean) -> Unit) = onResult(false)
        })
        override val purchaseCoinsRoadMapFactory = PurchaseCoinsRoadMapImpl(object : PurchaseCoinsRoadMapInputApi {
            override suspend fun purchaseByCoins(contentId: Int) = backend.call("POST", "api/clients/purchases/coins/$contentId") { }
            override suspend fun sendNotification(notification: Notification) { notifications += notification }
        })
        override val promoCodeRoadmapFactory = PromoCodeRoadmapImpl(nothing(), nothing(), nothing())
    }

    /**
     * The lazy body runs on the first data() call. It initialises the clew with the root first,
     * then builds the component and the view model, then calls initScreenParams so that loading
     * starts.
     */
    private val viewModel by lazy {
        clew.init({ root }, object : ClewEventListener {
            override fun onEmptyStack() = Unit
            override fun goToExternalScreen(screen: ExternalScreen) = Unit
        })
        DaggerOfferComponent.factory().create(dependencies).clientOfferViewModelFactory.create(params)
            .also { it.initScreenParams() }
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls until the state is Data, waiting 20 s at most, then reads the state again and casts
     * it.
     */
    private fun data(): ClientOfferState.Data {
        awaitThat { viewModel.observeClientOfferState().value is ClientOfferState.Data }
        return viewModel.observeClientOfferState().value as ClientOfferState.Data
    }

    /**
     * Turns each widget title into something comparable. A ResourceText yields its only argument
     * (single() throws if there are zero or several), a DynamicText yields its string, and any
     * other UiText is returned as it is.
     */
    private fun ClientOfferState.Data.names() = offerWidgetData.map { widget ->
        when (val name = widget.title.name) {
            is UiText.ResourceText -> name.args.single()
            is UiText.DynamicText -> name.string
            else -> name
        }
    }

    /**
     * Throws ClassCastException if the button text is not a resource text.
     */
    private fun ClientOfferState.Data.buttonRes() = (buttonText as UiText.ResourceText).res

    @Test
    fun offersOfTheStandInAreListedWithTheCoinsOfferChosen() {
        val data = data()
        assertEquals(
            listOf("Salt and Stone", "Buy for coins", "Premium", "Premium Family", "Wallet Premium"),
            data.names(),
        )
        // The coins offer at index 1 is the one selected at first, and the button shows the coins
        // label to match.
        assertEquals(listOf(false, true, false, false, false), data.offerWidgetData.map { it.isSelected })
        assertEquals(OfferR.string.client_offer_coin, data.buttonRes())
        assertEquals(
            "14 days free",
            ((data.offerWidgetData[2] as OfferWidgetState.Data).freePeriod as UiText.DynamicText).string,
        )
        // Exactly one offer request reached the server while the screen loaded.
        assertEquals(1, server.hits["/api/clients/offers/1003"])
    }

    @Test
    fun chosenSubscriptionBoughtFromTheOfferIsRefusedAsUnpaid() {
        // A click only asks for the change; the selection shows up in a later Data state, so the
        // test waits for it.
        data().offerWidgetData[2].onClick()
        awaitThat { data().offerWidgetData[2].isSelected }
        assertEquals(OfferR.string.client_offer_button_text_free_subscription, data().buttonRes())

        // The roadmap is published separately from the offer state, so the test waits for it
        // before pressing the action button.
        awaitThat { viewModel.observeSubscriptionsRoadMap().value != null }
        data().onActionButtonClick()
        val roadMap = viewModel.observeSubscriptionsRoadMap().value!!
        awaitThat { roadMap.observeConfirmDialogState().value is ConfirmDialogState.Visible }
        // Confirms using the data carried by the visible dialog state, just as the dialog's own
        // button would.
        roadMap.confirm((roadMap.observeConfirmDialogState().value as ConfirmDialogState.Visible).data)
        awaitThat { roadMap.observeSideEvents().value is SideRoadMapEvent.SubscribeError }
        assertEquals(
            "The payment for Premium was not received: the subscription is not active",
            (roadMap.observeSideEvents().value as SideRoadMapEvent.SubscribeError).infoMessage,
        )
        // Exactly one subscription POST was made; the error came from that purchase's answer.
        assertEquals(1, server.hits["/api/clients/subscriptions"])
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose handler returns null for every call.
     * A method returning a primitive would make the proxy throw NullPointerException, so only
     * methods returning objects or Unit can be called safely.
     */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
