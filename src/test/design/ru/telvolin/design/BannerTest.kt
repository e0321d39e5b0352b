/*
 * Builds Banner views from a themed context and an empty attribute set. The tests check the link a
 * SECONDARY banner appends, its close icon, restoring text from saved state, and how the button
 * set and background choose each button's type. The banner is never attached to a window; each
 * check reads child views by id right after setting a property.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.util.SparseArray
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.telvolin.design.banner.R
import ru.telvolin.design.enums.BannerButtons
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.models.BannerBackgroundState

@RunWith(RobolectricTestRunner::class)
class BannerTest {

    private fun banner() = Banner(designContext(), Robolectric.buildAttributeSet().build())

    @Test
    fun secondaryBannerAppendsTheLinkAndClosesThroughItsIcon() {
        val banner = banner()
        banner.type = BannerType.SECONDARY
        banner.text = "Hello"
        banner.ellipsizeText = "More"
        // text and ellipsizeText are joined with a space, so "Hello" and "More" give "Hello More".
        val text = banner.findViewById<TextView>(R.id.mainText).text as Spanned
        assertEquals("Hello More", text.toString())
        val link = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The link colour covers only the appended word: "Hello " is six characters, so the span
        // runs from 6 to 10.
        assertEquals(6 to 10, text.getSpanStart(link) to text.getSpanEnd(link))
        assertEquals(ContextCompat.getColor(banner.context, R.color.text_primary_link), link.foregroundColor)

        val exit = banner.findViewById<View>(R.id.exitIcon)
        var closed = 0
        banner.cancelClickListener = { closed++ }
        assertEquals(View.VISIBLE, exit.visibility)
        exit.performClick()
        assertEquals(1, closed)
    }

    @Test
    fun bannerWithoutLinkIsRestoredFromItsSavedState() {
        // The id is required: saveHierarchyState stores a view's state under its id, and saved[1]
        // looks it up by that id.
        val banner = banner().apply { id = 1; text = "Hello" }
        val saved = SparseArray<Parcelable>().also { banner.saveHierarchyState(it) }
        val parcel = Parcel.obtain()
        saved[1].writeToParcel(parcel, 0)
        // Rewinds the parcel so the read starts at the first written byte.
        parcel.setDataPosition(0)
        val restored = BannerSavedState.CREATOR.createFromParcel(parcel, javaClass.classLoader)
        parcel.recycle()

        // A fresh banner with the same id picks up the state stored under 1.
        val again = banner().apply { id = 1 }
        again.restoreHierarchyState(SparseArray<Parcelable>().also { it.put(1, restored) })
        assertEquals("Hello", again.findViewById<TextView>(R.id.mainText).text.toString())
    }

    @Test
    fun yesNoButtonsInvertOnlyOnGrey() {
        val banner = banner()
        banner.buttons = BannerButtons.YES_NO
        // Button here is this package's Button, the view that has typeState.
        val positive = banner.findViewById<Button>(R.id.positiveButton)
        val negative = banner.findViewById<Button>(R.id.negativeButton)
        assertEquals(ButtonTypeState.SECONDARY to ButtonTypeState.SECONDARY_NEGATIVE, positive.typeState to negative.typeState)

        banner.backgroundState = BannerBackgroundState.GREY
        assertEquals(
            ButtonTypeState.SECONDARY_INVERTED to ButtonTypeState.SECONDARY_NEGATIVE_INVERTED,
            positive.typeState to negative.typeState,
        )
        // With a single action, the positive button turns PRIMARY and the negative one is hidden.
        banner.buttons = BannerButtons.ACTION_ONLY
        assertEquals(ButtonTypeState.PRIMARY to View.GONE, positive.typeState to negative.visibility)
    }
}
