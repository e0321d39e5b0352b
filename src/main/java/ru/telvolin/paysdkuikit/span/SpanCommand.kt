/*
 * Turns a recorded styling request into an Android span on a SpannableStringBuilder. A command
 * stores a SpanType and a start offset. perform asks that type for a new span and attaches it from
 * the start offset to the builder's current end. For types that need parameters, SpanType
 * downcasts the command to the subclass holding them. setStartPosition must run before the styled
 * text is appended, and perform must run after it.
 */
package ru.telvolin.paysdkuikit.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

open class SpanCommand(private val mSpanType: SpanType) {
    /**
     * This is the offset where the span begins. It stays 0 unless setStartPosition is called, so
     * the span then covers the text from its first character.
     */
    private var mStartPosition = 0

    /**
     * The end is read at call time: with start 5 and sb.length 12, the span covers indices 5 to
     * 11. SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge stays unstyled. The
     * start must not exceed sb.length.
     */
    fun perform(sb: SpannableStringBuilder) {
        sb.setSpan(mSpanType.getSpan(this), mStartPosition, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setStartPosition(pos: Int) {
        mStartPosition = pos
    }

    /**
     * Each constant builds a new span object on every getSpan call, so no span is shared between
     * commands.
     */
    enum class SpanType {
        Normal {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return StyleSpan(Typeface.NORMAL)
            }
        },
        Bold {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return StyleSpan(Typeface.BOLD)
            }
        },
        Italic {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return StyleSpan(Typeface.ITALIC)
            }
        },
        Appearance {
            override fun getSpan(spanCommand: SpanCommand): Any {
                // Each cast below throws ClassCastException if the command is not of the expected
                // subclass.
                val appearanceSpanCommand = spanCommand as AppearanceSpanCommand
                return TextAppearanceSpan(appearanceSpanCommand.context, appearanceSpanCommand.appearance)
            }
        },
        BgColor {
            override fun getSpan(spanCommand: SpanCommand): Any {
                // BgColor, TextColor and AbsoluteTextSize read an Int from IntegerSpanCommand.
                // RelativeTextSize and TextScaleX read a Float from FloatSpanCommand.
                return BackgroundColorSpan((spanCommand as IntegerSpanCommand).value)
            }
        },
        TextColor {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return ForegroundColorSpan((spanCommand as IntegerSpanCommand).value)
            }
        },
        Subscript {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return SubscriptSpan()
            }
        },
        Superscript {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return SuperscriptSpan()
            }
        },
        Underline {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return UnderlineSpan()
            }
        },
        Strikethrough {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return StrikethroughSpan()
            }
        },
        Font {
            override fun getSpan(spanCommand: SpanCommand): Any {
                val fontSpanCommand = spanCommand as FontSpanCommand
                val typeface = fontSpanCommand.typeface
                // Without a Typeface, only the family name is applied. With one,
                // CustomTypefaceSpan sets that exact Typeface on the paint.
                return if (typeface == null) TypefaceSpan(fontSpanCommand.family) else CustomTypefaceSpan(
                    fontSpanCommand.family,
                    typeface
                )
            }
        },
        RelativeTextSize {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return RelativeSizeSpan((spanCommand as FloatSpanCommand).value)
            }
        },
        AbsoluteTextSize {
            override fun getSpan(spanCommand: SpanCommand): Any {
                // The true flag makes the size count in density-independent pixels, so a value of
                // 16 means 16dp.
                return AbsoluteSizeSpan((spanCommand as IntegerSpanCommand).value, true)
            }
        },
        TextScaleX {
            override fun getSpan(spanCommand: SpanCommand): Any {
                return ScaleXSpan((spanCommand as FloatSpanCommand).value)
            }
        },
        LeadingMargin {
            override fun getSpan(spanCommand: SpanCommand): Any {
                val leadingMarginSpanCommand = spanCommand as LeadingMarginSpanCommand
                return LeadingMarginSpan.Standard(leadingMarginSpanCommand.first, leadingMarginSpanCommand.rest)
            }
        },
        Alignment {
            override fun getSpan(spanCommand: SpanCommand): Any {
                val alignmentSpanCommand = spanCommand as AlignmentSpanCommand
                return AlignmentSpan.Standard(alignmentSpanCommand.alignment)
            }
        };

        /**
         * Returns Any, which setSpan accepts as the span object.
         */
        abstract fun getSpan(spanCommand: SpanCommand): Any
    }
}
