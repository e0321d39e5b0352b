package ru.telvolin.books.html

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Композ-функция кастомного текста с поддержкой HTML-телом([text]), в котором допустимы
 * такие теги как <p>, <br>, <strong>, <i>, <b>, <em>, <cite>, <dfn> и <u>
 *
 * @param text - HTML-тело в виде строки
 * @param style - стиль текста
 * @param modifier - модификатор
 * @param onClickUrl - действие на клик на ссылку
 * @param commonColorText - цвет текста по умолчанию
 * @param textAlign - выравнивание текста
 * @param overflow - как ведет себя при переполнении
 * @param maxLines - максимально строк
 * @param fontSize - размер шрифта
 * @param isUpperCase - надо ли поднять весь текст перед отрисовкой
 */
@Composable
public fun HtmlText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    commonColorText: Color = LibraryTheme.colors.textPrimary,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
    isUpperCase: Boolean = false,
    onClickUrl: (url: String) -> Unit
) {
    // The builder from fromHtml is trimmed in place, so this runs once per distinct text rather
    // than on every recomposition.
    val spanned = remember(text) { HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim() }
    // Built on every recomposition, since the conversion is composable and cannot sit inside
    // remember; the remember calls below compare it by equality.
    val annotatedString = spanned.toAnnotatedString()
    val isClickText = remember(annotatedString) { annotatedString.checkEnableClick() }
    // Taps look up annotations on the unstyled annotatedString, not on this one.
    val annotatedStringStyled = remember(annotatedString, isUpperCase) { annotatedString.applyStyleUpperCase(isUpperCase) }
    // Stays null until the first layout, and taps before then do nothing.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = annotatedStringStyled,
        modifier = modifier.then(
            if (isClickText) {
                // The detector restarts when the text or the callback changes; layoutResult is
                // read when the tap happens, so the newest layout is used.
                Modifier.pointerInput(annotatedString, onClickUrl) {
                    detectTapGestures(
                        onTap = { position -> layoutResult?.getPositionUrl(position, annotatedString, onClickUrl) }
                    )
                }
            } else {
                Modifier
            }
        ),
        color = commonColorText,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = {
            layoutResult = it
        },
        style = style,
    )
}

private fun TextLayoutResult?.getPositionUrl(
    position: Offset,
    text: AnnotatedString,
    onClickUrl: (String) -> Unit
) {
    if (this != null) {
        val offset = getOffsetForPosition(position)
        // Only the first annotation covering the tapped character is checked, and only a "url" tag
        // reaches onClickUrl.
        text.getStringAnnotations(offset, offset).firstOrNull()?.let { stringAnnotationResult ->
            if (stringAnnotationResult.tag == "url") {
                onClickUrl(stringAnnotationResult.item)
            }
        }
    }
}

/**
 * When no "url" annotation exists, no pointer input is attached.
 */
private fun AnnotatedString.checkEnableClick(): Boolean =
    getStringAnnotations(0, length - 1).any { it.tag == "url" }

@Composable
private fun Spanned.toAnnotatedString(): AnnotatedString {
    return AnnotatedString.Builder().apply {
        append(this@toAnnotatedString.toString())
        ApplyForAllSpans(
            listOf(
                SpanNode.UrlSpan(getSpans(0, length, URLSpan::class.java)) { span, start, end ->
                    AddUrlSpan(span, start, end)
                },
                SpanNode.StyleSpan(getSpans(0, length, StyleSpan::class.java)) { span, start, end ->
                    AddStyleSpan(span, start, end)
                }
            ),
            this@toAnnotatedString
        )
    }.toAnnotatedString()
}

@Composable
private fun ApplyForAllSpans(list: List<SpanType<*>>, spanned: Spanned) =
    list.forEach { value -> value.ApplyToSpans(spanned) }

/**
 * Only a SpannableStringBuilder is trimmed, in place; any other Spanned comes back unchanged.
 * Example: "\n\nHi \n" becomes "Hi".
 */
fun Spanned.trim(): Spanned {
    if (this is SpannableStringBuilder) {
        while (this.isNotEmpty() && this[this.length - 1].isWhitespace()) {
            this.delete(this.length - 1, this.length)
        }
        while (this.isNotEmpty() && this[0].isWhitespace()) {
            this.delete(0, 1)
        }
    }
    return this
}

fun AnnotatedString.applyStyleUpperCase(isUpperCase: Boolean): AnnotatedString {
    if (isUpperCase) {
        return toUpperCase()
    }
    return this
}
