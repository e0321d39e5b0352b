/*
 * Inflates Card with its cardBackgroundState attribute set from a string and checks the colour and
 * outline each state gives. It then drives a press and a release through the main looper to check
 * the scale animation.
 */
package ru.telvolin.design

import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.telvolin.design.card.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CardTest {

    private fun card(state: String) =
        Card(designContext(), Robolectric.buildAttributeSet().addAttribute(R.attr.cardBackgroundState, state).build())

    @Test
    fun backgroundStateSetsColourAndShadow() {
        val inverted = card("3")
        assertEquals(CardBackgroundState.INVERTED, inverted.backgroundState)
        assertEquals(ContextCompat.getColor(inverted.context, R.color.background_inverted), inverted.cardBackgroundColor.defaultColor)
        // With no outline provider, the inverted card has no outline to cast a shadow from.
        assertNull(inverted.outlineProvider)

        // "9" matches no state and falls back to WHITE, which keeps an outline provider.
        val unknown = card("9")
        assertEquals(CardBackgroundState.WHITE, unknown.backgroundState)
        assertEquals(ContextCompat.getColor(unknown.context, R.color.background_primary_elevated), unknown.cardBackgroundColor.defaultColor)
        assertNotNull(unknown.outlineProvider)
    }

    @Test
    fun pressShrinksTheCardAndReleaseRestoresIt() {
        val card = card("0")
        val time = SystemClock.uptimeMillis()
        assertTrue(card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0)))
        // Advances the main looper 300 ms so the press animation ends, leaving the card at 0.96 of
        // its size.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(0.96f, card.scaleX)

        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(1f, card.scaleX)
    }
}
