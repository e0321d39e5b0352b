/*
 * Runs the payment SDK's repository against a local payment server that is started fresh for each
 * test. setUp puts the server's URL in the SDK's base URL system property before PaySdkCore is
 * initialized and the repository is taken from it. tearDown stops the server and clears the
 * property. The tests cover session info, a card payment that is declined until the server is
 * marked paid, an OTP step, error codes for a bad card, an expired card and an unknown session,
 * and Java serialization of a parsed SBP method. Failures are compared through errorCode, which
 * reads the "code" field of the HTTP error body.
 */
package ru.telvolin.paysdkcore

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.paysdkcore.data.model.SBPMethodDataModel
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.domain.model.CardDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmOTPType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import retrofit2.adapter.rxjava2.HttpException
import stubs.server.paysdk.PaySdkPaymentServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Calendar

/** The card payment through the SDK's repository against the payment server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentFlowTest {

    private lateinit var server: PaySdkPaymentServer
    private lateinit var repository: PaySdkCoreRepository
    private val session = "session-subscription-1"
    /**
     * Two-digit year one past the current one, so 2025 gives "26"; card() uses it by default so
     * cards are unexpired unless a test passes an older year such as "20".
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1 - 2000).toString()

    @Before
    fun setUp() {
        server = PaySdkPaymentServer().start()
        // Set before initialize and getPaySdkCoreApi and cleared in tearDown, so a later test
        // never sees this server's address.
        System.setProperty(MTSPaySdkEnvironment.PROPERTY_BASE_URL, server.baseUrl)
        PaySdkCore.initialize(MTSPaySdkEnvironment.Production())
        repository = PaySdkCore.getInstance().getPaySdkCoreApi()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(MTSPaySdkEnvironment.PROPERTY_BASE_URL)
    }

    /**
     * A new-card process request with month "12", a fixed holder and CVC, and loyalty, autopayment
     * and fiscal delivery off; only the number and year change between tests.
     */
    private fun card(number: String, year: String = nextYear) = PaymentProcessDomainModel(
        paymentTool = PaymentMethodTool(
            cardType = PaymentMethodType.NEW_CARD,
            card = CardDomainModel("Card", number, "12", year, "123", false),
            isLoyaltyAvailable = false, isAutoPaymentAvailable = false,
            complexType = PaymentToolComplexType.NEW_CARD, complexTypeStr = PaymentToolComplexType.NEW_CARD.type,
            isFiscalDeliveryAvailable = false, toolTipText = null
        ),
        additionalProcess = null, loyalty = null, redirectUrl = null
    )

    /**
     * Expects block to throw. After asserting an error exists, it casts the error to retrofit's
     * HttpException and parses the error body as JSON. Any other exception type, or a body without
     * "code", makes the test fail there instead of returning.
     */
    private fun errorCode(block: () -> Unit): String {
        val error = runCatching(block).exceptionOrNull()
        assertNotNull("expected an error", error)
        val body = (error as HttpException).response()?.errorBody()?.string().orEmpty()
        return JsonParser.parseString(body).asJsonObject.get("code").asString
    }

    @Test
    fun sessionInfoThenCardPaymentIsDeclinedUnlessPaid() {
        // blockingGet makes the Rx call synchronous and rethrows an error response, which is what
        // errorCode catches.
        val info = repository.getPaymentInfo(session, null).blockingGet()
        assertEquals("Subscription", info.serviceName)
        assertEquals("PAYMENT_DECLINED", errorCode { repository.paymentProcess(session, card("4111111111111111")).blockingGet() })

        // The same card and session are declined while paid is false and accepted after it, with a
        // result and no confirm step.
        server.paid = true
        val result = repository.paymentProcess(session, card("4111111111111111")).blockingGet()
        assertNull(result.confirm)
        assertNotNull(result.result?.paymentId)
    }

    @Test
    fun otpStepConfirmsOnlyTheRightCode() {
        server.paid = true
        // This number gets a confirm step instead of a result. The wrong code 00000 is rejected
        // with 02005001, yet the same session still accepts the right code afterwards.
        val process = repository.paymentProcess(session, card("2200000000000004")).blockingGet()
        assertNotNull(process.confirm)
        assertNull(process.result)
        assertEquals("02005001", errorCode {
            repository.paymentConfirm(session, request = PaymentConfirmInput(PaymentConfirmOTPType("00000"))).blockingGet()
        })
        val confirmed = repository.paymentConfirm(session, request = PaymentConfirmInput(PaymentConfirmOTPType("12345"))).blockingGet()
        assertNotNull(confirmed.result?.paymentId)
    }

    @Test
    fun wrongCardExpiredCardAndUnknownSessionAreErrors() {
        // Set first so these errors come from the card or session and not from the unpaid decline.
        server.paid = true
        assertEquals("INVALID_CARD", errorCode { repository.paymentProcess(session, card("4111111111111112")).blockingGet() })
        // Year "20" is in the past, so the otherwise valid number is reported as expired.
        assertEquals("CARD_EXPIRED", errorCode { repository.paymentProcess(session, card("4111111111111111", "20")).blockingGet() })
        assertEquals("SESSION_NOT_FOUND", errorCode { repository.getPaymentInfo("no-such-session", null).blockingGet() })
    }

    @Test
    fun sbpMethodWithMandatoryInfoSurvivesSerialization() {
        // Nested mandatory info with a reference. Java serialization runs on the Gson-built
        // object, so this passes only if the model and each nested type it holds can be written
        // and read back with their fields intact.
        val json = """{"order":"1","paymentMandatoryInfo":{"type":"commission","text":"Fee 1%","reference":{"text":"Terms","extUrl":"https://example.org/terms"}}}"""
        val sbp = Gson().fromJson(json, SBPMethodDataModel::class.java)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(sbp) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as SBPMethodDataModel
        assertEquals("Fee 1%", copy.paymentMandatoryInfo?.text)
        assertEquals("https://example.org/terms", copy.paymentMandatoryInfo?.reference?.extUrl)
    }
}
