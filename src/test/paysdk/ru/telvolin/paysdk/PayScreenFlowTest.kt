/*
 * Drives the SDK's card pay screen through its public entry point against a local payment server:
 * a host activity launches the SDK, and the intent it starts is used to build the SDK's own
 * activity. Each test enters card data into the pay fragment's fields and reads the pay button's
 * enabled state or the fragment now in the container. launch points the environment property at
 * the server and moves the Robolectric clock forward, so each launch lands at least two seconds
 * after the previous one. tearDown releases the SDK, stops the server and clears the property, so
 * the next launch starts clean. Two tests build a widget or a snackbar directly instead.
 */
package ru.telvolin.paysdk

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPaySessionOptions
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkuikit.PaySdkUiKitSnackbar
import ru.telvolin.paysdkuikit.edit.EditTextWithSuffix
import stubs.server.paysdk.PaySdkPaymentServer
import java.time.Duration
import java.util.Calendar
import ru.telvolin.paysdkuikit.R as UiR

/** The card pay screen of the SDK, started through its entry point, against the payment server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayScreenFlowTest {

    private val server = PaySdkPaymentServer().start()
    /**
     * A two-digit year for the expiry field, for example 2025 + 1 - 2000 = "26".
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1 - 2000).toString()

    private companion object {
        /** The SDK drops a launch within a second of the last one; that time outlives a test, the clock does not. */
        var launches = 0
    }

    @After
    fun tearDown() {
        // The release comes before the server stops, and the property is cleared last.
        MTSPaySdkUI.release()
        server.stop()
        System.clearProperty(MTSPaySdkEnvironment.PROPERTY_BASE_URL)
    }

    /**
     * Idles the main looper and tests the condition up to 400 times, 25 ms apart, so it gives up
     * after about 10 s plus the idle time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /** Starts the SDK from a host activity as an app does and returns the SDK's activity. */
    private fun launch(): MTSPayActivity {
        // Set before the SDK starts, so that the environment property points at this server.
        System.setProperty(MTSPaySdkEnvironment.PROPERTY_BASE_URL, server.baseUrl)
        // Moves uptime to 2000 × launches ms: the first launch runs at 2000, the second at 4000,
        // keeping them two seconds apart even though the clock restarts in each test.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000L * ++launches - SystemClock.uptimeMillis()))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The result callback is empty; the tests look only at the SDK's own screens.
        val launcher = host.activityResultRegistry.register("pay", ActivityResultContracts.StartActivityForResult()) {}
        val options = MTSPayInitOptions(showsSuccessScreen = true, sessionOptions = MTSPaySessionOptions("session-subscription-1"))
        MTSPaySdkUI.startMTSPaySdkActivity(host, options, launcher, MTSPaySdkEnvironment.Production())
        // The SDK starts its activity through the host, so the intent is taken from the host's
        // shadow and checked to name MTSPayActivity.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MTSPayActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(MTSPayActivity::class.java, intent).setup().get()
        waitFor("the pay screen") { screen(activity) == "PayFragment" }
        return activity
    }

    /**
     * Returns the simple class name of the fragment in the container, or null when the container
     * is empty.
     */
    private fun screen(activity: MTSPayActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.paySdkMtsPayFragmentContainer)?.javaClass?.simpleName

    private fun enterCard(activity: MTSPayActivity, number: String, year: String = nextYear) {
        val numberField = activity.findViewById<EditText>(UiR.id.paySdkUIKitEditTextCardNumber)
        val dateField = activity.findViewById<EditText>(UiR.id.paySdkUIKitEditTextCardExpireDate)
        // Each field gets focus before its text is set, the order in which a user fills the form.
        numberField.requestFocus()
        numberField.setText(number)
        dateField.requestFocus()
        dateField.setText("12/$year")
        activity.findViewById<EditText>(UiR.id.paySdkUIKitEditTextCardCVC).apply { requestFocus(); setText("123") }
        // Idling runs work the text changes posted, before the caller reads the button state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun resultTitle(activity: MTSPayActivity): String {
        waitFor("the result screen") { screen(activity) == "ResultPayFragment" }
        return activity.findViewById<TextView>(R.id.paySdkMtsPayTextViewTitle).text.toString()
    }

    @Test
    fun cardEnteredOnPayScreenIsDeclinedThenPaysWhenPaidIsOn() {
        val activity = launch()
        val pay = activity.findViewById<View>(R.id.paySdkRefillUiButtonPay)
        val numberField = activity.findViewById<EditText>(UiR.id.paySdkUIKitEditTextCardNumber)

        enterCard(activity, "4111111111111112")
        // The number is displayed in groups of four digits.
        assertEquals("4111 1111 1111 1112", numberField.text.toString())
        assertFalse("a number failing Luhn can't be paid", pay.isEnabled)

        // 12/11 is an expiry date in December 2011.
        enterCard(activity, "4111111111111111", year = "11")
        assertFalse("an expiry before 2012 is refused", pay.isEnabled)

        enterCard(activity, "4111111111111111")
        assertTrue("a valid card enables paying", pay.isEnabled)
        pay.performClick()
        // The server has not been set to paid yet, so the valid card ends on the error title.
        assertEquals(activity.getString(R.string.pay_sdk_refill_pay_error), resultTitle(activity))

        // The first activity is finished and the SDK released before a second launch, which
        // increments launches and moves the clock two more seconds.
        activity.finish()
        MTSPaySdkUI.release()
        server.paid = true
        val second = launch()
        enterCard(second, "4111111111111111")
        second.findViewById<View>(R.id.paySdkRefillUiButtonPay).performClick()
        assertEquals(second.getString(R.string.pay_sdk_mts_pay_result_title_success), resultTitle(second))
    }

    @Test
    fun otpCardShowsAWrongCodeThenTakesTheCodeFromTheSms() {
        val activity = launch()
        // Paying with this number leads to the OTP fragment.
        enterCard(activity, "2200000000000004")
        activity.findViewById<View>(R.id.paySdkRefillUiButtonPay).performClick()
        waitFor("the OTP screen") { screen(activity) == "OTPFragment" }
        val code = activity.findViewById<EditText>(UiR.id.paySdkUIKitOTPEditTextInput)

        // A five-digit wrong code gets a "Wrong code" message while the screen stays on OTP.
        code.setText("00000")
        val error = activity.findViewById<TextView>(UiR.id.paySdkUIKitBottomTextView)
        waitFor("the wrong code error") { error.text.toString() == "Wrong code" }
        assertEquals("OTPFragment", screen(activity))

        // Simulates the SMS Retriever broadcast with a success status and a consent intent, sent
        // under the retriever's send permission.
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("sms-user-consent")),
            SmsRetriever.SEND_PERMISSION
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The SDK answers the broadcast by starting the consent intent for a result.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("sms-user-consent", consent.intent.action)
        val sms = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 12345 to pay 299.00 RUB")
        // The SMS text is returned as the consent result; the field receives only the five-digit
        // code 12345, and the payment goes on to the error title.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, sms)
        assertEquals("12345", code.text.toString())
        assertEquals(activity.getString(R.string.pay_sdk_refill_pay_error), resultTitle(activity))
    }

    @Test
    fun aDigitTypedInsideTheExpiryDateIsRefused() {
        val activity = launch()
        enterCard(activity, "4111111111111111")
        val dateField = activity.findViewById<EditText>(UiR.id.paySdkUIKitEditTextCardExpireDate)
        // Index 3 is just after "12/", so the inserted digit would have made the text longer than
        // the full date; the field keeps it unchanged.
        dateField.text.insert(3, "3")
        assertEquals("12/$nextYear", dateField.text.toString())
    }

    @Test
    fun clearingAWrongCardNumberHidesItsErrorIcon() {
        val activity = launch()
        // The number fails the Luhn check, so its error icon is visible.
        enterCard(activity, "4111111111111112")
        val numberError = activity.findViewById<View>(UiR.id.paySdkUIKitImageViewCardNumberErrorInfo)
        assertEquals(View.VISIBLE, numberError.visibility)
        activity.findViewById<EditText>(UiR.id.paySdkUIKitEditTextCardNumber).setText("")
        assertEquals(View.GONE, numberError.visibility)
    }

    @Test
    fun aFormattedTenDigitPhonePastesAsItsDigits() {
        val context = RuntimeEnvironment.getApplication()
        // The field is created outside any activity with an empty attribute set, with the paste
        // option turned on.
        val field = EditTextWithSuffix(context, Robolectric.buildAttributeSet().build()).apply { clearPhonePrefixOnPaste = true }
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("phone", "(912) 345-67-89"))
        field.onTextContextMenuItem(android.R.id.paste)
        // Brackets, spaces and dashes are dropped, leaving the ten digits.
        assertEquals("9123456789", field.text.toString())
    }

    @Test
    fun aThreeDigitCvcIsRefusedOnceTheVisaNumberBecomesAnAmexOne() {
        val activity = launch()
        val pay = activity.findViewById<View>(R.id.paySdkRefillUiButtonPay)
        enterCard(activity, "4111111111111111")
        assertTrue(pay.isEnabled)
        // The 15-digit number starting with 37 makes the card an AMEX card, so the CVC "123"
        // already entered no longer fits.
        activity.findViewById<EditText>(UiR.id.paySdkUIKitEditTextCardNumber).apply { requestFocus(); setText("378282246310005") }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("an AMEX card takes a four-digit CVC", pay.isEnabled)
    }

    @Test
    fun aSnackbarWithoutActionTextGoesAwayByItself() {
        // The SDK theme is applied to a bare host activity before the snackbar is built on its
        // content view.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setTheme(R.style.PaySdkTheme) }
        PaySdkUiKitSnackbar(activity.findViewById(android.R.id.content)).showSnackbarTextAction(null, "Card saved", null)
        // After 500 ms the snackbar view is still attached; ten more seconds later it has been
        // removed, with no action or user input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNotNull(activity.findViewById<View>(UiR.id.paySdkUiKitSnackbarContainer))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(activity.findViewById<View>(UiR.id.paySdkUiKitSnackbarContainer))
    }
}
