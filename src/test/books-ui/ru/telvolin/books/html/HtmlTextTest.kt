/*
 * Checks the Spanned trim helper, the AnnotatedString upper-case helper, and HtmlText rendering in
 * upper case within the app theme under Robolectric.
 */
package ru.telvolin.books.html

import android.text.SpannableStringBuilder
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.ui.showInTheme

@RunWith(RobolectricTestRunner::class)
class HtmlTextTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun trimDropsOuterWhitespaceOfParsedHtmlOnly() {
        val parsed = HtmlCompat.fromHtml("<p>Hi <b>there</b></p><br>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The parser adds line breaks after the paragraph and for the br tag; trim removes these
        // outer ones and keeps the inner space.
        assertEquals("Hi there", parsed.trim().toString())
        assertEquals("", SpannableStringBuilder(" \n ").trim().toString())
        val plain = android.text.SpannedString("  kept  ")
        // A plain SpannedString comes back as the same instance, with its surrounding spaces kept.
        assertSame(plain, plain.trim())
    }

    @Test
    fun upperCaseIsAppliedOnlyWhenAsked() {
        val text = AnnotatedString("Мастер и Margarita")
        assertEquals("МАСТЕР И MARGARITA", text.applyStyleUpperCase(true).text)
        // Without upper case, the same instance is returned.
        assertSame(text, text.applyStyleUpperCase(false))
    }

    @Test
    fun rendersParsedHtmlUpperCasedInTheAppTheme() {
        showInTheme {
            HtmlText(
                text = "<p><a href=\"https://books.example/1\">Open</a></p>",
                style = TextStyle(),
                isUpperCase = true,
                onClickUrl = {},
            )
        }
        // The link text is shown only in upper case.
        compose.onNodeWithText("OPEN").assertExists()
        compose.onNodeWithText("Open").assertDoesNotExist()
    }
}
