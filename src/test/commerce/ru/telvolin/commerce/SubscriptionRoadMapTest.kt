/*
 * Subscribes through SubscriptionRoadMap to offers that the ContentServer lists, which offers()
 * converts into the app's Subscription model. subscribe() collects results and starts the
 * purchase, and confirm() accepts the billing confirmation dialog. The roadmap then checks and
 * updates the subscription on the server. Billing answers unpaid unless a test first adds the
 * subscription id to server.paid, so the same flow ends in either an error or success.
 */
package ru.telvolin.commerce

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.subscriptions.BillingType
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.entity.pojo.subscriptions.TrialDays
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscribeModel
import ru.telvolin.books.entity.pojo.subscriptions.subscribe.SubscriptionCheckModel
import ru.telvolin.subscription.roadmap.RoadMapEvent
import ru.telvolin.subscription.roadmap.SideRoadMapEvent
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapImpl
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapResult
import ru.telvolin.subscription.roadmap.ui.ConfirmDialogState
import stubs.server.content.ContentServer

/** Subscriptions listed by the content stand-in and bought through SubscriptionRoadMap; billing answers unpaid. */
@OptIn(ExperimentalCoroutinesApi::class)
class SubscriptionRoadMapTest {

    private val server = ContentServer().start()
    private val backend = CommerceBackend(server)
    /**
     * Filled by sendNotification; the paid test expects exactly one Success notification.
     */
    private val notifications = mutableListOf<Notification>()

    private val inputApi = object : SubscriptionRoadMapInputApi {
        // The subscription id and the billing type's numeric id travel in the query string. The
        // answer says whether a wallet registration is needed and carries an info message.
        override suspend fun checkSubscription(subscriptionId: Int, billingType: BillingTypeEnum) =
            backend.call("GET", "api/subscriptions/check?subscriptionId=$subscriptionId&billingTypeId=${billingType.id}") {
                SubscriptionCheckModel(it.asJsonObject["isWalletRegistrationRequired"].asBoolean, it.asJsonObject["infoMessage"].asString)
            }
        override suspend fun isForeign() = false
        override suspend fun isMtsUser() = true
        override suspend fun sendNotification(notification: Notification) { notifications += notification }
        // The first SubscribeModel argument is fixed to false; only the subscription id and the
        // information message come from the server.
        override suspend fun updateSubscription(subscriptionId: Int, billingType: BillingTypeEnum) =
            backend.call("POST", "api/clients/subscriptions?subscriptionId=$subscriptionId&billingTypeId=${billingType.id}") {
                val model = it.asJsonObject
                SubscribeModel(false, model["subscriptionId"].asInt, model["informationMessage"].asString)
            }
    }

    private val outputApi = object : SubscriptionRoadMapOutputApi {
        // Wallet navigation answers false at once.
        override fun goToWallet(onResult: (Boolean) -> Unit) = onResult(false)
    }

    @After
    fun tearDown() = server.close()

    /** The offers as the stand-in lists them, in the app's model. */
    private fun offers(): List<Subscription> = backend.call("GET", "api/subscriptions") { list ->
        list.asJsonObject["items"].asJsonArray.map { it.asJsonObject.getAsJsonObject("subscription") }.map { item ->
            val price = item.getAsJsonObject("price")
            Subscription(
                null,
                item["billingTypes"].asJsonArray.map { it.asJsonObject }.map { type ->
                    BillingType(BillingTypeEnum.entries.first { it.id == type["id"].asInt }, type["name"].asString, type["text"].asString)
                },
                "", item["id"].asInt, emptyList(), item["name"].asString, emptyList(),
                Price(price["symbol"].asString, price["value"].asFloat, price["text"].asString), null, "",
                TrialDays(item.getAsJsonObject("trialDays")["text"].asString, item.getAsJsonObject("trialDays")["value"].asInt), null, false, null, null, "", true,
            )
        }
    }.dataNotNull().data

    /**
     * Settles once after starting the collector so that it is running before subscribe is
     * launched. The returned list keeps growing as later results arrive, as happens once confirm
     * runs.
     */
    private fun TestScope.subscribe(roadmap: SubscriptionRoadMap, subscription: Subscription): List<SubscriptionRoadMapResult> {
        val results = mutableListOf<SubscriptionRoadMapResult>()
        backgroundScope.launch { roadmap.observeSubscriptionResult().collect { results += it } }
        settle()
        backgroundScope.launch { roadmap.subscribe(subscription) }
        settle()
        return results
    }

    /** Confirms the phone-account billing the roadmap asks about for Premium. */
    private fun TestScope.confirm(roadmap: SubscriptionRoadMap) {
        // Fails with a cast error unless the confirmation dialog is Visible; the dialog's own data
        // is passed back to confirm.
        roadmap.confirm((roadmap.observeConfirmDialogState().value as ConfirmDialogState.Visible).data)
        settle()
    }

    @Test
    fun boughtSubscriptionIsRefusedAsUnpaid() = runTest {
        val roadmap = SubscriptionRoadMapImpl(inputApi, outputApi).create(backgroundScope)
        val results = subscribe(roadmap, offers().first())
        confirm(roadmap)

        assertTrue(results.single() is SubscriptionRoadMapResult.Error)
        val error = roadmap.observeSideEvents().value as SideRoadMapEvent.SubscribeError
        assertEquals("The payment for Premium was not received: the subscription is not active", error.infoMessage)
        // The main event stays Loading after the error, and only dismissing the error dialog
        // returns it to Init.
        assertEquals(RoadMapEvent.Loading, roadmap.observeEvents().value)
        roadmap.onErrorDialogDissmisClick()
        assertEquals(RoadMapEvent.Init, roadmap.observeEvents().value)
    }

    @Test
    fun subscriptionIsActiveOnlyWhenBillingIsPaid() = runTest {
        // Marks subscription 1 as paid before any request, so the update reports success.
        server.paid += 1
        val roadmap = SubscriptionRoadMapImpl(inputApi, outputApi).create(backgroundScope)
        val results = subscribe(roadmap, offers().first())
        confirm(roadmap)

        assertTrue(results.single() is SubscriptionRoadMapResult.Success)
        assertEquals(RoadMapEvent.Success, roadmap.observeEvents().value)
        assertTrue(notifications.single() is Notification.Success)
    }

    @Test
    fun personalAccountBillingNeedsConfirmation() = runTest {
        val roadmap = SubscriptionRoadMapImpl(inputApi, outputApi).create(backgroundScope)
        // The second listed offer has two billing types, so subscribing first asks for a choice,
        // offering ACCOUNT before CARD.
        val family = offers()[1]
        subscribe(roadmap, family)
        val choice = roadmap.observeSideEvents().value as SideRoadMapEvent.SelectBillingType
        assertEquals(listOf(BillingTypeEnum.ACCOUNT, BillingTypeEnum.CARD), choice.list.map { it.first })

        // Choosing ACCOUNT opens the confirmation dialog for that billing type.
        roadmap.onSelectBillingTypeClick(family, BillingTypeEnum.ACCOUNT, ru.telvolin.books.entity.pojo.TextModel.ResourceText(0))
        settle()
        val confirm = roadmap.observeConfirmDialogState().value as ConfirmDialogState.Visible
        assertEquals(BillingTypeEnum.ACCOUNT, confirm.data.billingTypeEnum)
        // No check request has been made yet, so choosing a billing type and showing the
        // confirmation both happen without one.
        assertTrue(server.hits["/api/subscriptions/check"] == null)
    }
}
