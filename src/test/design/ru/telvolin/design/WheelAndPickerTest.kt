/*
 * Tests WheelView's item list and selection, and DatePicker's date handling. A plain wheel pads
 * its items with OffsetItem entries at both ends, a looping one adds fewer, and an empty looping
 * list stays empty; a fresh wheel selects its first item at zero scroll. DatePicker is checked on
 * a leap and a non-leap February and on 31 December 2100, and an up event on an empty wheel must
 * leave the selection empty.
 */
package ru.telvolin.design

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ru.telvolin.design.wheel.OffsetItem
import ru.telvolin.design.wheel.TextItem
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.telvolin.design.wheel.picker.date.DatePicker
import ru.telvolin.design.wheel.view.WheelView

@RunWith(RobolectricTestRunner::class)
class WheelAndPickerTest {

    @Test
    fun wheelPadsWithOffsetsAndSelectsByText() {
        val wheel = WheelView(designContext())
        wheel.setItems(listOf("a", "b", "c", "d", "e").map { TextItem(it) })
        // Five items become 11: six entries are added, with OffsetItem at both ends.
        assertEquals(11, wheel.items.size)
        assertEquals(OffsetItem, wheel.items.first())
        assertEquals(OffsetItem, wheel.items.last())

        wheel.setSelection("c")
        assertEquals("c", wheel.selectedItem)

        val looping = WheelView(designContext())
        looping.isLooping = true
        looping.setItems(listOf("x", "y").map { TextItem(it) })
        // Looping adds two entries to the two items, where the plain wheel added six to its five.
        assertEquals(4, looping.items.size)
    }

    @Test
    fun freshWheelSelectsItsFirstItemAtTheCenter() {
        val wheel = WheelView(designContext())
        wheel.setItems(listOf("a", "b", "c").map { TextItem(it) })

        assertEquals(0, wheel.scrollY)
        assertEquals("a", wheel.selectedItem)
    }

    @Test
    fun datePickerFollowsMonthLengthsAndBounds() {
        val picker = DatePicker(designContext(), Robolectric.buildAttributeSet().build())
        picker.setSelectedYear(2024)
        picker.setSelectedMonth(DateMonth.FEBRUARY)
        assertEquals(2024, picker.year)
        assertEquals(DateMonth.FEBRUARY, picker.month)

        // 2024 is a leap year, so its February offers a 29th day.
        picker.setSelectedDay(29)
        assertEquals(29, picker.getDay())

        picker.setSelectedYear(2023)
        picker.setSelectedMonth(DateMonth.FEBRUARY)
        picker.setSelectedDay(28)
        assertEquals(2023, picker.year)
        assertEquals(DateMonth.FEBRUARY, picker.month)
        assertEquals(28, picker.getDay())
    }

    @Test
    fun datePickerOffersTheLastDayOfItsMaximum() {
        val picker = DatePicker(designContext(), Robolectric.buildAttributeSet().build())
        picker.setSelectedYear(2100)
        picker.setSelectedMonth(DateMonth.DECEMBER)
        // The last day of December 2100 must still be selectable and read back as 31.
        picker.setSelectedDay(31)
        assertEquals(31, picker.getDay())
    }

    @Test
    fun touchingAnEmptyWheelSelectsNothing() {
        val wheel = WheelView(designContext()).shown()
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Idling 200 ms lets any work the up event posted run before the selection is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals("", wheel.selectedItem)
    }

    @Test
    fun loopingWheelTakesAnEmptyList() {
        val wheel = WheelView(designContext())
        wheel.isLooping = true
        wheel.setItems(emptyList())
        assertEquals(0, wheel.items.size)
    }
}
