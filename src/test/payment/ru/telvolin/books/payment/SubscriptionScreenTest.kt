/*
 * Checks the subscription screen of the payment module against the same local content server,
 * through a real DaggerPaymentComponent built from hand-written dependencies. The input adapter
 * turns api/subscriptions into a list in which each item carries the subscription and, through
 * PaymentBackend.clientSubscription, the client's own copy when the server reports one. The
 * subscription roadmap checks the purchase and then POSTs it. Each test waits on the view model's
 * screen, button and roadmap flows and drives a purchase through the confirm dialog. Whether the
 * purchase succeeds depends on the server's paid setting, which one test changes before anything
 * is loaded.
 */
package ru.telvolin.books.payment

import com.google.gson.JsonObject
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import ru.telvolin.books.payment.Awaiting.awaitThat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsItemList
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.books.payment.di.DaggerPaymentComponent
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi
import ru.telvolin.books.payment.di.api.PaymentDependencies
import ru.telvolin.books.payment.di.api.PaymentInputApi
import ru.telvolin.books.payment.di.api.PaymentOutputApi
import ru.telvolin.books.payment.subscription.SubscriptionViewModel
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiState
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.subscription.roadmap.SideRoadMapEvent
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapImpl
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi
import stubs.server.content.ContentServer
import ru.telvolin.subscription.roadmap.ui.ConfirmDialogState

/** The subscription screen (PaymentComponent → SubscriptionViewModel → controllers) against the content stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    /**
     * A new server is started for every test instance and closed in tearDown.
     */
    private val server = ContentServer().start()
    private val backend = PaymentBackend(server)
    private val notifications = mutableListOf<Notification>()

    /**
     * This adapter is called by the payment component to load, change, cancel and repay
     * subscriptions.
     */
    private val inputApi = object : PaymentInputApi {
        override fun isKupalaSpecial() = false
        override fun observeAuthChanging(): Flow<Boolean> = flowOf(true)
        override fun observeIsNeedSubscriptionOnBoarding(): Flow<Boolean> = flowOf(false)
        override suspend fun onCloseSubscriptionOnBoarding() = Unit
        // The answer body is ignored; the mapper returns Unit.
        override suspend fun clientSubscriptionBillingTypePut(clientSubscriptionId: Int, billingTypeId: Int) =
            backend.call("PUT", "api/clients/subscriptions/billingtype?id=$clientSubscriptionId&billingTypeId=$billingTypeId") {}
        override suspend fun cancelSubscription(clientSubscriptionId: Int): Response<ServerData<SubscribeModel>> =
            backend.call("DELETE", "api/clients/subscriptions?clientSubscriptionId=$clientSubscriptionId") { SubscribeModel(false, clientSubscriptionId, "") }
        // Items are kept in server order. The client part is non-null only when clientSubscription
        // has styleOptions and a status id that StatusTypeEnum knows.
        override suspend fun getSubscriptions(): Response<ServerData<SubscriptionsList>> =
            backend.call("GET", "api/subscriptions") { list ->
                SubscriptionsList(list.asJsonObject["items"].asJsonArray.map { SubscriptionsItemList(backend.subscription(it.asJsonObject), backend.clientSubscription(it.asJsonObject)) })
            }
        override suspend fun repeatClientSubscriptionPay(subscriptionId: Int) =
            backend.call("PUT", "api/clients/subscriptions/tariffication", JsonObject().apply { addProperty("subscriptionId", subscriptionId) }) {}
        override suspend fun clientSubscriptionBillingTypesGet(clientSubscriptionsId: Int): Response<ServerData<ClientSubscriptionBillingTypesModel>> =
            Response.Error(IllegalStateException("not used"))
        override suspend fun sendNotification(notification: Notification) { notifications += notification }
        // Emits a single Unit.
        override fun observeAvailableSubscriptions(): Flow<Unit> = flowOf(Unit)
    }

    /**
     * Same check-then-POST adapter as the offer test; the confirmed purchase hits
     * "/api/clients/subscriptions" once.
     */
    private val roadMapInputApi = object : SubscriptionRoadMapInputApi {
        override suspend fun checkSubscription(subscriptionId: Int, billingType: BillingTypeEnum) =
            backend.call("GET", "api/subscriptions/check?subscriptionId=$subscriptionId&billingTypeId=${billingType.id}") {
                SubscriptionCheckModel(it.asJsonObject["isWalletRegistrationRequired"].asBoolean, it.asJsonObject["infoMessage"].asString)
            }
        override suspend fun isForeign() = false
        override suspend fun isMtsUser() = true
        override suspend fun sendNotification(notification: Notification) { notifications += notification }
        override suspend fun updateSubscription(subscriptionId: Int, billingType: BillingTypeEnum) =
            backend.call("POST", "api/clients/subscriptions?subscriptionId=$subscriptionId&billingTypeId=${billingType.id}") {
                val model = it.asJsonObject
                // The id and message are read from the answer; the first argument is always false.
                SubscribeModel(false, model["subscriptionId"].asInt, model["informationMessage"].asString)
            }
    }

    /**
     * The output and analytics APIs are null-returning proxies.
     */
    private val dependencies = object : PaymentDependencies {
        override val paymentOutputApi: PaymentOutputApi = nothing()
        override val paymentInputApi: PaymentInputApi = inputApi
        override val paymentAnalyticsApi: PaymentAnalyticsApi = nothing()
        override val subscriptionRoadMapFactory = SubscriptionRoadMapImpl(roadMapInputApi, object : SubscriptionRoadMapOutputApi {
            // The wallet step answers false at once.
            override fun goToWallet(onResult: (Boolean) -> Unit) = onResult(false)
        })
        override val composeClew = ComposeClew(emptyList())
    }

    /**
     * Built eagerly for each test instance with a null argument; loading starts without an
     * explicit init call.
     */
    private val viewModel: SubscriptionViewModel =
        DaggerPaymentComponent.factory().create(dependencies).getSubscriptionViewModelFactory().create(null)

    @After
    fun tearDown() = server.close()

    /**
     * Polls for up to 20 s until the screen state is Data, then returns it.
     */
    private fun data(): SubscriptionsUiState.Data {
        awaitThat { viewModel.observeScreenState().value is SubscriptionsUiState.Data }
        return viewModel.observeScreenState().value as SubscriptionsUiState.Data
    }

    @Test
    fun screenListsTheOffersOfTheStandIn() {
        // Selection arrives after the first Data state, so the test waits until some subscription
        // is selected.
        awaitThat { data().otherSubscriptions.any { it.isSelected } }
        val data = data()
        assertTrue(data.clientSubscriptions.isEmpty())
        assertEquals(
            listOf("Premium", "Premium Family", "Wallet Premium"),
            data.otherSubscriptions.map { (it.title.name as UiText.ResourceText).args.single() },
        )
        // The first subscription, Premium, is selected by default.
        assertEquals(listOf(true, false, false), data.otherSubscriptions.map { it.isSelected })
        awaitThat { viewModel.observeSubscribeButton().value is ButtonUiState.Visible }
        val button = viewModel.observeSubscribeButton().value as ButtonUiState.Visible
        // With Premium selected the button shows the free-subscription label.
        assertEquals(R.string.subscription_button_free, (button.text as UiText.ResourceText).res)
    }

    @Test
    fun subscriptionBoughtOnTheScreenIsRefusedAsUnpaid() {
        data()
        // Both the roadmap and a visible button are needed before clicking, since the click hands
        // the purchase to the roadmap.
        awaitThat { viewModel.observeSubscriptionsRoadMap().value != null && viewModel.observeSubscribeButton().value is ButtonUiState.Visible }
        (viewModel.observeSubscribeButton().value as ButtonUiState.Visible).onClick()
        confirm()

        val roadMap = viewModel.observeSubscriptionsRoadMap().value!!
        awaitThat { roadMap.observeSideEvents().value is SideRoadMapEvent.SubscribeError }
        val error = roadMap.observeSideEvents().value as SideRoadMapEvent.SubscribeError
        assertEquals("The payment for Premium was not received: the subscription is not active", error.infoMessage)
        // Exactly one purchase POST was made, and after the refusal the client still owns nothing.
        assertEquals(1, server.hits["/api/clients/subscriptions"])
        assertTrue(data().clientSubscriptions.isEmpty())
    }

    @Test
    fun paidSubscriptionBoughtOnTheScreenBecomesTheClientsOwn() {
        // Changed before data() triggers the first load, so the server treats the coming purchase
        // as paid.
        server.paid += 1
        data()
        awaitThat { viewModel.observeSubscriptionsRoadMap().value != null && viewModel.observeSubscribeButton().value is ButtonUiState.Visible }
        (viewModel.observeSubscribeButton().value as ButtonUiState.Visible).onClick()
        confirm()

        awaitThat { data().clientSubscriptions.isNotEmpty() }
        // After the purchase, Premium moves out of otherSubscriptions and becomes the only client
        // subscription.
        val own = data().clientSubscriptions.single()
        assertEquals("Premium", (own.title.name as UiText.ResourceText).args.single())
        assertEquals(listOf("Premium Family", "Wallet Premium"), data().otherSubscriptions.map { (it.title.name as UiText.ResourceText).args.single() })
        // Checks the server directly: of api/clients/subscriptions, only the items whose
        // clientSubscription passes the same filter count, and that must give Premium alone.
        assertEquals(listOf("Premium"), backend.call("GET", "api/clients/subscriptions") { list ->
            list.asJsonObject["items"].asJsonArray.map { it.asJsonObject }.filter { backend.clientSubscription(it) != null }.map { backend.subscription(it).name } }.dataNotNull().data)
        // A paid purchase must not leave a SubscribeError as the roadmap's side event.
        assertTrue(viewModel.observeSubscriptionsRoadMap().value!!.observeSideEvents().value !is SideRoadMapEvent.SubscribeError)
    }

    /** Confirms the phone-account billing of Premium in the roadmap's dialog. */
    private fun confirm() {
        // The roadmap is read after the button click, when the dialog is about to appear.
        val roadMap = viewModel.observeSubscriptionsRoadMap().value!!
        awaitThat { roadMap.observeConfirmDialogState().value is ConfirmDialogState.Visible }
        // Confirms with the data of the visible dialog state.
        roadMap.confirm((roadMap.observeConfirmDialogState().value as ConfirmDialogState.Visible).data)
    }

    /**
     * Interface proxy whose handler returns null for every method.
     */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
