/*
 * Checks under Robolectric that the switch's track and thumb colours follow its checked and
 * enabled states, by reading the fill colour of each drawable's current state and comparing it
 * with the design colour resources.
 */
package ru.telvolin.design

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.design.mtsswitch.R

@RunWith(RobolectricTestRunner::class)
class SwitchTest {

    @Test
    fun trackAndThumbFollowCheckedAndEnabled() {
        val context = designContext()
        val switch = Switch(context, null)
        // Takes the default colour of whichever state drawable is current; the cast and the !!
        // fail the test if that drawable isn't a GradientDrawable with a colour.
        fun colorOf(drawable: Drawable) = (drawable.current as GradientDrawable).color!!.defaultColor

        assertEquals(ContextCompat.getColor(context, R.color.control_inactive), colorOf(switch.trackDrawable!!))
        // The click toggles the switch to checked, which changes the track's current state
        // drawable.
        switch.performClick()
        assertEquals(ContextCompat.getColor(context, R.color.control_primary_active), colorOf(switch.trackDrawable!!))

        assertEquals(ContextCompat.getColor(context, R.color.control_alternative), colorOf(switch.thumbDrawable!!))
        switch.isEnabled = false
        assertEquals(ContextCompat.getColor(context, R.color.background_secondary), colorOf(switch.thumbDrawable!!))
    }
}
