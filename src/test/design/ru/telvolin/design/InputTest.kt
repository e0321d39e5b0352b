/*
 * Checks Input's masks and filters for phone numbers, dates, decimals and money. It also checks
 * that each field keeps its own mask and where the cursor lands when a shortened field regains
 * focus. Most tests set textType, write text and read back the formatted result.
 */
package ru.telvolin.design

import android.text.SpannableStringBuilder
import android.widget.EditText
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InputTest {

    private fun input() = Input(designContext(), Robolectric.buildAttributeSet().build())

    @Test
    fun phoneMaskKeepsPrefixAndGroupsDigits() {
        val input = input()
        input.textType = InputTextType.PHONE_NUMBER
        assertEquals("+7", input.text)

        // The ten digits after the prefix are grouped 3, 3, 2, 2, so 9161234567 becomes 916
        // 123-45-67.
        input.text = "+79161234567"
        assertEquals("+7 916 123-45-67", input.text)

        // A number pasted with its leading 8 after the prefix loses that 8.
        input.text = "+789161234567"
        assertEquals("+7 916 123-45-67", input.text)

        input.text = ""
        assertEquals("+7", input.text)
    }

    @Test
    fun dateMaskClampsDayToMonth() {
        // Fixes the default locale so the date results do not depend on the machine running the
        // test.
        Locale.setDefault(Locale.US)
        val input = input()
        input.textType = InputTextType.DATE
        // Day 31 of February 2023 is clamped to 28, that month's last day.
        input.text = "31022023"
        assertEquals("28.02.2023", input.text)
        // Month 13 is clamped to 12 and year 2300 to 2100.
        input.text = "15132300"
        assertEquals("15.12.2100", input.text)
    }

    @Test
    fun decimalFilterLimitsDigitsAfterPoint() {
        val filter = InputDecimalFilter()
        val full = SpannableStringBuilder("1.1234567890")
        // With ten digits already after the point, one more is refused; with two, the 5 is kept.
        // Pasting .12345678901 after 7 would add eleven digits and is refused.
        assertEquals("", filter.filter("5", 0, 1, full, full.length, full.length).toString())
        val short = SpannableStringBuilder("1.12")
        assertEquals("5", filter.filter("5", 0, 1, short, short.length, short.length).toString())
        assertEquals("", filter.filter(".12345678901", 0, 12, SpannableStringBuilder("7"), 1, 1).toString())
    }

    @Test
    fun numberTypesKeepTheirOwnKeyFilters() {
        val input = input()
        input.textType = InputTextType.DECIMAL
        input.editText.append("-")
        assertEquals("", input.text)

        input.textType = InputTextType.MONEY
        // The money filter drops both the minus and the point, so "-12.5" leaves 125.
        input.editText.append("-12.5")
        assertEquals("125", input.text)
    }

    @Test
    fun clearingOneFieldTakesOffItsOwnMask() {
        val first = input()
        first.textType = InputTextType.PHONE_NUMBER
        // A second field also takes the phone mask, so switching the first back to TEXT must
        // remove only its own.
        input().textType = InputTextType.PHONE_NUMBER

        first.textType = InputTextType.TEXT
        first.text = "hello"
        assertEquals("hello", first.text)
    }

    @Test
    fun refocusAfterTheTextWasShortenedPutsTheCursorAtItsEnd() {
        val input = input()
        val other = EditText(designContext())
        LinearLayout(designContext()).apply { addView(input); addView(other) }.shown()
        input.editText.requestFocus()
        input.text = "hello world"
        other.requestFocus()

        // The text is shortened while the field is not focused; on refocus the cursor must move to
        // 2, the end of "hi".
        input.text = "hi"
        input.editText.requestFocus()

        assertEquals(2, input.editText.selectionEnd)
    }
}
