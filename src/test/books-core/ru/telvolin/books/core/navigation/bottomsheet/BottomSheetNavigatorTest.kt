/*
 * Checks the state changes of BottomSheetNavigator for dismiss and hide, the reset of its sheet
 * data when the sheet is hidden, and the equality rules of its states.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BottomSheetNavigatorTest {

    /**
     * Builds sheet data that differs only in hideOnBackPress, so a changed value can be told apart
     * from the initial one.
     */
    private fun data(hideOnBackPress: Boolean) = BottomSheetData(
        hideOnBackPress, ScrimColors(Color.Black), RectangleShape, 0.dp, Color.White, Color.Black,
    )

    @Test
    fun dismissAndHideReportTheirKindAndHiddenRestoresTheInitialData() {
        val initial = data(hideOnBackPress = true)
        val navigator = BottomSheetNavigator(initial)
        navigator.dismiss()
        assertTrue((navigator.state.value as BottomSheetNavigatorState.Hidden).isDismiss)
        navigator.hide()
        assertFalse((navigator.state.value as BottomSheetNavigatorState.Hidden).isDismiss)

        navigator.bottomSheetData = data(hideOnBackPress = false)
        // onHidden puts back the data the navigator was built with.
        navigator.onHidden(isDismiss = true)
        assertEquals(initial, navigator.bottomSheetData)
    }

    @Test
    fun expandedStatesAreEqualForTheSameContent() {
        assertEquals(BottomSheetNavigatorState.Expanded(7), BottomSheetNavigatorState.Expanded(7))
        // Two Hidden instances built the same way are not equal, unlike Expanded with the same
        // content.
        assertFalse(BottomSheetNavigatorState.Hidden() == BottomSheetNavigatorState.Hidden())
    }
}
