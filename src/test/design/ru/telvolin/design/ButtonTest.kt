/*
 * Checks Button's loader and text colours, and what ButtonTypeState.valueOf and
 * IconButtonSize.valueOf return for ordinals outside their range.
 */
package ru.telvolin.design

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.design.button.R

@RunWith(RobolectricTestRunner::class)
class ButtonTest {

    @Test
    fun loaderHidesTextAndDisablingUsesTertiaryColor() {
        val context = designContext()
        val button = Button(context)
        button.text = "Pay"
        val textView = button.findViewById<TextView>(R.id.textView)
        val textContainer = button.findViewById<LinearLayout>(R.id.textContainer)
        assertEquals("Pay", textView.text.toString())

        button.loaderState = ButtonLoaderState.ENABLED
        assertTrue(button.isLoading())
        assertEquals(View.GONE, textContainer.visibility)

        button.disableLoader()
        assertFalse(button.isLoading())
        assertEquals(View.VISIBLE, textContainer.visibility)
        assertEquals(ButtonLoaderState.DISABLED, button.loaderState)

        // A custom colour is replaced by text_tertiary while the button is disabled and shown
        // again once it is enabled, so disabling must not overwrite it.
        button.customTextColor = 0xFF00FF00.toInt()
        assertEquals(0xFF00FF00.toInt(), textView.currentTextColor)
        button.isEnabled = false
        assertEquals(ContextCompat.getColor(context, R.color.text_tertiary), textView.currentTextColor)
        button.isEnabled = true
        assertEquals(0xFF00FF00.toInt(), textView.currentTextColor)
    }

    @Test
    fun unknownOrdinalsFallBackToDefaults() {
        // 42 is no ordinal of ButtonTypeState and gives PRIMARY, while a real ordinal such as
        // BLUR's maps back to its own value.
        assertEquals(ButtonTypeState.PRIMARY, ButtonTypeState.valueOf(42))
        assertEquals(ButtonTypeState.BLUR, ButtonTypeState.valueOf(ButtonTypeState.BLUR.ordinal))
        // A negative ordinal falls back to SMALL.
        assertEquals(IconButtonSize.SMALL, IconButtonSize.valueOf(-1))
    }
}
