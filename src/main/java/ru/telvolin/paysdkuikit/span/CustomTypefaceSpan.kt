/*
 * Applies one given Typeface to text paint, both when drawing and when measuring, so measured
 * widths match what is drawn.
 */
package ru.telvolin.paysdkuikit.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String,
    private val mNewType: Typeface
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, mNewType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, mNewType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            // A paint with no typeface counts as style 0, plain.
            val oldStyle: Int = paint.typeface?.style ?: 0
            // These are the style bits the old typeface had but the new one lacks, so they must be
            // faked. Old BOLD_ITALIC (3) with a new BOLD (1) gives 2, so only italic is faked, by
            // skewing.
            val fake: Int = oldStyle and tf.style.inv()

            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
