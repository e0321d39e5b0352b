/*
 * Tests tooltip placement and lifetime. TooltipSector.valueOf maps an anchor centre, given as a
 * fraction of width and height, to a sector whose gravity puts the tooltip on the opposite side
 * with a matching arrow. A shown tooltip is gone once its anchor leaves the view tree.
 */
package ru.telvolin.design

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.telvolin.design.tooltip.R

@RunWith(RobolectricTestRunner::class)
class TooltipTest {

    @Test
    fun sectorOfTheAnchorPutsTheTooltipOnTheOtherSide() {
        // 0.9 of the height falls in the bottom band, so the tooltip goes above the anchor
        // (Gravity.TOP) with an arrow pointing down at it.
        val bottom = TooltipSector.valueOf(0.5f, 0.9f)
        assertEquals(TooltipSector.BOTTOM_CENTER, bottom)
        assertEquals(Gravity.TOP, bottom.getGravity())
        assertEquals(R.drawable.ic_tooltip_down_arrow, bottom.getArrowRes())

        val left = TooltipSector.valueOf(0.1f, 0.5f)
        assertEquals(TooltipSector.MIDDLE_MIDDLE_LEFT, left)
        assertEquals(Gravity.RIGHT, left.getGravity())
        assertEquals(R.drawable.ic_tooltip_left_arrow, left.getArrowRes())

        // A centre on a shared edge belongs to the sector declared first.
        assertEquals(TooltipSector.TOP_LEFT, TooltipSector.valueOf(0.33f, 0.2f))
        assertEquals(TooltipGravity.NO, TooltipGravity.valueOf(7))
    }

    @Test
    fun shownTooltipGoesAwayWithItsAnchor() {
        val anchor = View(designContext())
        val screen = FrameLayout(designContext()).apply { addView(anchor, 100, 100) }.shown()
        val tooltip = Tooltip.Builder(anchor).setText("Hint").setGravity(TooltipGravity.BOTTOM).build()

        tooltip.show()
        // The tooltip appears through work posted to the main looper, so the looper is idled
        // before isVisible is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(tooltip.isVisible())

        screen.removeView(anchor)
        assertFalse(tooltip.isVisible())
    }
}
