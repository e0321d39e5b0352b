package ru.telvolin.paysdkuikit.span

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType
import java.util.Stack

class SpannedStringBuilder(private val context: Context) {
    private val spannableStringBuilder = SpannableStringBuilder()
    /**
     * Stack iterates bottom to top, so build applies commands in the order they were set.
     */
    private val spanCommands = Stack<SpanCommand>()

    /**
     * Sets the passed appearance
     */
    fun setAppearance(@StyleRes appearance: Int): SpannedStringBuilder {
        val appearanceSpanCommand = AppearanceSpanCommand(SpanType.Appearance, context, appearance)
        return setCommand(appearanceSpanCommand)
    }

    /**
     * Sets the pass color
     */
    fun setTextColor(@ColorInt color: Int): SpannedStringBuilder {
        val colorSpanCommand = IntegerSpanCommand(SpanType.TextColor, color)
        return setCommand(colorSpanCommand)
    }

    /**
     * Sets the superscript
     */
    fun setSup(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Superscript))
    }

    /**
     * Sets the strikethrough
     */
    fun setStrikethrough(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Strikethrough))
    }

    /**
     * Adds passed resource string
     */
    fun append(@StringRes resource: Int): SpannedStringBuilder {
        // Resolved with the builder's context at the time of the call.
        spannableStringBuilder.append(context.getString(resource))
        return this
    }

    /**
     * Adds passed string
     */
    fun append(string: CharSequence): SpannedStringBuilder {
        spannableStringBuilder.append(string)
        return this
    }

    /**
     * Adds command to end of the stack
     *
     * @param spanCommand command to add
     * @return current instance of the builder
     */
    private fun setCommand(spanCommand: SpanCommand): SpannedStringBuilder {
        // Start is the current length, so the span covers only text appended after this call.
        spanCommand.setStartPosition(spannableStringBuilder.length)
        spanCommands.push(spanCommand)
        return this
    }

    /**
     * Performs all commands in the stack
     *
     * @return [Spanned] string
     */
    fun build(): Spanned {
        // Each span ends at the text length reached at build time.
        for (spanCommand in spanCommands) {
            spanCommand.perform(spannableStringBuilder)
        }
        // Clearing stops a later build from adding these spans again. The returned object is the
        // builder's own text, so later appends change it too.
        spanCommands.clear()
        return spannableStringBuilder
    }
}
