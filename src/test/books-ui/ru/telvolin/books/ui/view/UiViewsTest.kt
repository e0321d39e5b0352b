/*
 * Checks two custom views built in code under a MaterialComponents theme. DescriptionView has to
 * forward each way of setting a background (the XML attribute, setBackgroundColor and the
 * background property) to its inner background child. BooksMTSButton has to keep the disabled
 * state it was constructed with.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.mts.BooksMTSButton

@RunWith(RobolectricTestRunner::class)
class UiViewsTest {

    /**
     * Wraps the application context in a MaterialComponents theme, under which both views are
     * built in code here.
     */
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
    )

    /**
     * Reads the colour of the child descriptionViewBackground, so the asserts check the inner
     * view, not the row itself.
     */
    private fun DescriptionView.innerColor() =
        (findViewById<View>(R.id.descriptionViewBackground).background as ColorDrawable).color

    @Test
    fun descriptionRowPaintsItsInnerBackgroundFromXmlAndFromTheSetters() {
        // The row gets its background through the android:background attribute, as XML inflation
        // would pass it in.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.background, "#FF00FF00").build()
        val row = DescriptionView(context, attrs)
        assertEquals(Color.GREEN, row.innerColor())

        // Both setters must reach the inner child; each assertion follows the last call.
        row.setBackgroundColor(Color.RED)
        assertEquals(Color.RED, row.innerColor())
        row.background = ColorDrawable(Color.BLUE)
        assertEquals(Color.BLUE, row.innerColor())
    }

    @Test
    fun buttonMadeDisabledStaysDisabled() {
        // The flag given at construction must still hold after the view has set itself up.
        assertFalse(BooksMTSButton(context, isEnabled = false).isEnabled)
    }
}
