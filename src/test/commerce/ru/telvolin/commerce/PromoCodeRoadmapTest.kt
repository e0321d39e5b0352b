/*
 * Exercises PromoCodeRoadmap's check-and-redeem dialog against the ContentServer. Typed text is
 * checked through checkPromoCode, confirming redeems through activatePromoCode, and a successful
 * redeem calls both refresh hooks. Each test builds the roadmap with roadmap() and drives it with
 * text changes and clicks, advancing virtual time. It then reads the dialog state and the server's
 * hit counts. Login and wallet navigation always answer false, and the analytics callbacks do
 * nothing.
 */
package ru.telvolin.commerce

import com.google.gson.JsonObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.entity.pojo.promocodes.AdditionalDataModel
import ru.telvolin.books.entity.pojo.promocodes.CheckPromoCodeModel
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.promocode.roadmap.CheckPromoCodeDialogState
import ru.telvolin.promocode.roadmap.DialogState
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapAnalyticsApi
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapImpl
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapInputApi
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapOutputApi
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult
import stubs.server.content.ContentServer

/** Promo codes checked and redeemed through PromoCodeRoadmap against the content stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
class PromoCodeRoadmapTest {

    private val server = ContentServer().start()
    private val backend = CommerceBackend(server)
    /**
     * Counts calls to updatePurchasedContent and updateSubscriptions together, so the 2 after one
     * redeem is their combined count.
     */
    private var refreshes = 0

    private val inputApi = object : PromoCodeRoadmapInputApi {
        override suspend fun sendNotification(notification: Notification) = Unit
        override suspend fun isUserLoggedIn() = true
        // A JSON key the server omits reads as null, so the optional fields use safe calls. A
        // missing informationMessage stays null and a missing isWalletRegistrationRequired becomes
        // false. Only codeType is taken from additionalData.
        override suspend fun checkPromoCode(promoCode: String, contentId: Int?) =
            backend.call("GET", "api/promocode/check/$promoCode") {
                val model = it.asJsonObject
                CheckPromoCodeModel(
                    model["result"].asBoolean,
                    model["informationMessage"]?.asString,
                    model["isWalletRegistrationRequired"]?.asBoolean ?: false,
                    model["offer"]?.asString,
                    model["additionalData"]?.asJsonObject?.let { data ->
                        AdditionalDataModel(null, data["codeType"].asString, null, null, null, null, null, null)
                    },
                )
            }
        // Sends the code in a JSON body and returns the server's result flag.
        override suspend fun activatePromoCode(promoCode: String, contentId: Int?) =
            backend.call("POST", "api/promocode/redeem", JsonObject().apply { addProperty("promoCode", promoCode) }) {
                it.asJsonObject["result"].asBoolean
            }
        override suspend fun updatePurchasedContent() { refreshes++ }
        override suspend fun updateSubscriptions() { refreshes++ }
    }

    private val outputApi = object : PromoCodeRoadmapOutputApi {
        override fun goToWallet(onResult: (Boolean) -> Unit) = onResult(false)
        override fun goToLogin(onResult: (Boolean) -> Unit) = onResult(false)
    }

    private val analyticsApi = object : PromoCodeRoadmapAnalyticsApi {
        override fun onOpened(analyticTarget: PromoCodeLocation) = Unit
        override fun onActivateClick(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String) = Unit
        override fun onSuccessfulActivate(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String) = Unit
        override fun onActivateError(buttonLocation: PromoCodeLocation, analyticsDataModel: AdditionalDataModel?, promoCode: String) = Unit
    }

    @After
    fun tearDown() = server.close()

    /**
     * create starts the roadmap in backgroundScope, which runTest cancels at the end.
     * startPromoCodeFeature opens the dialog, and settle lets it reach its first state before the
     * test types.
     */
    private fun TestScope.roadmap(): PromoCodeRoadmap =
        PromoCodeRoadmapImpl(inputApi, outputApi, analyticsApi).create(backgroundScope, PromoCodeLocation.Profile)
            .also { it.startPromoCodeFeature() }
            .also { settle() }

    /**
     * Null when the dialog is not Open.
     */
    private fun PromoCodeRoadmap.dialog() = (observeCheckPromoCodeDialogState().value as? CheckPromoCodeDialogState.Open)?.dialogState

    @Test
    fun promoCodeIsCheckedAndRedeemedOnce() = runTest {
        val roadmap = roadmap()
        val results = mutableListOf<PromoCodeRoadmapResult>()
        backgroundScope.launch { roadmap.observePromoCodeActivation().collect { results += it } }
        // The text has a leading space and is lower case, yet the check succeeds; after the
        // redeem, a check of READ2025 is refused as already activated. advanceTimeBy(1600) runs
        // everything due before 1600 ms of virtual time.
        roadmap.onTextChanged(" read 2025")
        advanceTimeBy(1600)
        val success = roadmap.dialog() as DialogState.Success
        assertEquals(UiText.DynamicText("30 days of Premium"), success.text)

        // Redeeming closes the dialog, emits AnotherPromoCode once, calls the refresh hooks and
        // hits the redeem endpoint exactly once.
        roadmap.onConfirmClick()
        settle()
        assertEquals(CheckPromoCodeDialogState.Close, roadmap.observeCheckPromoCodeDialogState().value)
        assertEquals(listOf(PromoCodeRoadmapResult.AnotherPromoCode), results)
        assertEquals(2, refreshes)
        assertEquals(1, server.hits["/api/promocode/redeem"])

        roadmap.startPromoCodeFeature("READ2025")
        advanceTimeBy(1600)
        val again = roadmap.dialog() as DialogState.Error
        assertEquals(UiText.DynamicText("Promo code READ2025 has already been activated"), again.error)
    }

    @Test
    fun unknownPromoCodeIsRefusedAndNotRedeemed() = runTest {
        val roadmap = roadmap()
        roadmap.onTextChanged("nosuch1")
        advanceTimeBy(1600)
        val error = roadmap.dialog() as DialogState.Error
        // The error text shows the code upper-cased, NOSUCH1, though it was typed as nosuch1.
        assertEquals(UiText.DynamicText("Promo code NOSUCH1 does not exist"), error.error)

        // Confirming after a failed check sends no redeem and refreshes nothing.
        roadmap.onConfirmClick()
        settle()
        assertNull(server.hits["/api/promocode/redeem"])
        assertEquals(0, refreshes)
    }

    @Test
    fun clearingACheckedCodeResetsTheDialogAndRedeemsNothing() = runTest {
        val roadmap = roadmap()
        roadmap.onTextChanged("READ2025")
        advanceTimeBy(1600)
        assertTrue(roadmap.dialog() is DialogState.Success)

        // Clearing returns the dialog to Base, and a confirm from Base redeems nothing.
        roadmap.onClearClick()
        settle()
        assertEquals(DialogState.Base, roadmap.dialog())
        roadmap.onConfirmClick()
        settle()
        assertNull(server.hits["/api/promocode/redeem"])
    }

    @Test
    fun emptyOrShortPromoCodeIsNotSent() = runTest {
        val roadmap = roadmap()
        roadmap.onTextChanged("   ")
        advanceTimeBy(1600)
        // Blank text leaves the dialog in Base, and two letters give an Error. The server saw no
        // request at all, so that error arises without a check.
        assertEquals(DialogState.Base, roadmap.dialog())

        roadmap.onTextChanged("ab")
        advanceTimeBy(1600)
        assertTrue(roadmap.dialog() is DialogState.Error)
        roadmap.onConfirmClick()
        settle()
        assertTrue(server.hits.isEmpty())
    }
}
