/*
 * Trims a text view's content by hand when its layout has more lines than maxLines, fitting whole
 * words into lines by character count and ending with ellipsizePostfix. setText stores every
 * externally set text as originalText. The measure and layout passes raise ellipsizedTextSetting
 * around their own setText calls, so the trimmed text never replaces the stored original. Layout
 * swaps in the trimmed text once truncation shows, and measure restores the original when the
 * current layout is not truncated.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.max

@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
open class AppEllipsizedTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    var ellipsizePostfix: CharSequence = "..."
    private var ellipsizedTextSetting: Boolean = false // определить сеттится то что мы меняем или внешний текст
    private var originalText: CharSequence = ""

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ellipsizedTextSetting) {
            originalText = text ?: ""
        }
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ellipsizedTextSetting = true
        layout?.let {
            if (!isTruncated() && text != originalText) { // если текст не обрезался берется полная версия текста
                text = originalText
            }
        }
        ellipsizedTextSetting = false
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        ellipsizedTextSetting = true
        layout?.let {
            if (isTruncated()) {
                val preparedTextToViewBounds = getPreparedTextToViewBounds(text)
                if (preparedTextToViewBounds != text) {
                    text = preparedTextToViewBounds
                }
            }
        }
        ellipsizedTextSetting = false

        super.onLayout(changed, left, top, right, bottom)
    }

    private fun getPreparedTextToViewBounds(text: CharSequence): CharSequence {
        val textPaint = paint
        // The layout below is as wide as the whole text on one line, so the offset found at the
        // view's width is about how many characters fit in one view line.
        val textWidth = textPaint.measureText(text.toString()).toInt()
        val alignmenT = layout.alignment
        val multiplyer = layout.spacingMultiplier
        val additional = layout.spacingAdd
        val staticLayout = initStaticLayout(
            text,
            textPaint,
            textWidth,
            alignment = alignmenT,
            spacingMult = multiplyer,
            spacingAdd = additional
        )

        // на основе спецификации текстовой вьюхи получаем индекс символа, который нужно обрезать
        val offsetHorizontal = staticLayout.getOffsetForHorizontal(0, layout.width.toFloat()) // позиция барьера

        return if (maxLines > 1) {
            // multi line
            val newText =
                prepareTextToMultiLineDraw(text.toString(), offsetHorizontal, maxLines)
            addEllipsizePostfix(newText)
        } else {
            // Single line: cuts at that offset and turns spaces into no-break spaces so the line
            // is not broken at a word gap.
            val newText = text.toString().substring(0, offsetHorizontal).replace(" ", "\u00A0")
            addEllipsizePostfix(newText)
        }
    }

    /**
     * Overwrites the last characters with the postfix, so the length stays the same: "hello world"
     * with "..." becomes "hello wo...". A source shorter than the postfix yields just the postfix.
     */
    private fun addEllipsizePostfix(source: CharSequence): CharSequence {
        return TextUtils.concat(
            source.removeRange(
                max(0, source.length - ellipsizePostfix.length),
                source.length
            ),
            ellipsizePostfix
        )
    }

    /**
     * Greedily packs words into at most maxLinesCount lines of maxCountSymbolsInLine characters,
     * joined by no-break spaces. For a limit of 10, 2 lines and the words hello, big, world,
     * again: "hello big" fits (9 < 10), world opens line two, and only "agai" of again fits (10 -
     * 5 - 1 = 4). That gives "hello big\nworld agai", and the next word returns early.
     */
    private fun prepareTextToMultiLineDraw(text: String, maxCountSymbolsInLine: Int, maxLinesCount: Int): String {
        val wordsList = getWordsList(text)
        val result = StringBuilder()
        var currentLine = 0

        for (i in wordsList) {
            val lastSubString =
                result.substring(getLastLineSymbolPos(result), result.length)
            val lineLength = lastSubString.length
            when {
                result.isNotEmpty() -> when {
                    maxCountSymbolsInLine > lineLength + 1 + i.length -> {
                        result.append("\u00A0")
                            .append(i)
                    }
                    // Reached only when the whole word did not fit, so the cut is at most the
                    // word's length and the last line ends exactly at the limit.
                    currentLine == maxLinesCount - 1 && maxCountSymbolsInLine > lineLength -> {
                        result.append("\u00A0")
                            .append(i.subSequence(0, maxCountSymbolsInLine - lineLength - 1))
                    }
                    currentLine < maxLinesCount - 1 -> {
                        ++currentLine
                        result.append("\n").append(i)
                    }
                    else -> {
                        return result.toString()
                    }
                }
                else -> {
                    result
                        .append(i)
                }
            }
        }

        return result.toString()
    }

    fun isTruncated(): Boolean {
        val layout = this.layout
        // With no layout yet, or maxLines of 0 or less, the text counts as not truncated.
        return maxLines > 0 && layout != null && layout.lineCount > maxLines
    }

    private fun getLastLineSymbolPos(string: StringBuilder): Int {
        return if (string.lastIndexOf("\n") == -1) 0 else string.lastIndexOf("\n") + 1
    }

    private fun getWordsList(text: String): MutableList<String> {
        // Consecutive separators leave empty pieces, which the filter below drops.
        val wordsList = text.split(" ", "\n", "\u00A0").toMutableList()
        wordsList.removeAll {
            it.let { item -> item == "\n" || item == " " || item == "\u00A0" || item == "" }
        }
        return wordsList
    }

    private fun initStaticLayout(
        text: CharSequence,
        textPaint: TextPaint,
        width: Int,
        start: Int = 0,
        end: Int = text.length,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        spacingMult: Float = 1F,
        spacingAdd: Float = 0F
    ): StaticLayout {

        // Builder.setLineSpacing takes the added amount first and the multiplier second.
        return StaticLayout.Builder.obtain(text, start, end, textPaint, width)
            .setAlignment(alignment)
            .setLineSpacing(spacingAdd, spacingMult)
            .build()
    }

    companion object
}
