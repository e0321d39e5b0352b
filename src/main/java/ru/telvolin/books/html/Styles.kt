/*
 * Composable AnnotatedString.Builder extensions that copy platform spans onto the same start and
 * end range of a Compose string, using the arguments SpanNode callbacks receive.
 */
package ru.telvolin.books.html

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun AnnotatedString.Builder.AddUrlSpan(
    span: URLSpan,
    start: Int,
    end: Int,
) {
    // The link color comes from LibraryTheme, which is read in composition and is why this
    // extension is @Composable.
    addStyle(
        SpanStyle(
            color = LibraryTheme.colors.textPrimaryLink,
        ),
        start,
        end,
    )
    // The color alone holds no target, so the URL is stored under the "url" tag for the same
    // range, where a click handler can find it by offset.
    addStringAnnotation(
        "url",
        span.url,
        start,
        end,
    )
}

@Composable
internal fun AnnotatedString.Builder.AddStyleSpan(
    span: StyleSpan,
    start: Int,
    end: Int,
) {
    // Only plain BOLD and ITALIC add a style. BOLD_ITALIC, NORMAL and any other value match no
    // branch and leave the range unstyled.
    when (span.style) {
        Typeface.BOLD -> {
            addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
                start,
                end,
            )
        }
        Typeface.ITALIC -> {
            addStyle(
                SpanStyle(
                    fontStyle = FontStyle.Italic,
                ),
                start,
                end,
            )
        }
    }
}
