/*
 * Tests the Toolbar's header rules: a non-empty left label hides the back button and an empty one
 * brings it back. In PROFILE state the title stays until a phone is set, and then the profile
 * container takes its place. The second test drives the search view: typing shows its cancel
 * button, and tapping it clears the text, drops focus, hides the button and calls onCancelClick
 * exactly once.
 */
package ru.telvolin.design

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.telvolin.design.toolbar.R

@RunWith(RobolectricTestRunner::class)
class ToolbarTest {

    /**
     * An empty attribute set, so the toolbar starts from its default attributes.
     */
    private fun toolbar() = Toolbar(designContext(), Robolectric.buildAttributeSet().build())

    @Test
    fun labelsReplaceTheBackButtonAndTheProfileReplacesTheTitle() {
        val toolbar = toolbar()
        val back = toolbar.findViewById<View>(R.id.backButton)
        val title = toolbar.findViewById<TextView>(R.id.toolbarTitle)
        assertEquals(View.VISIBLE, back.visibility)

        toolbar.leftLabel = "Close"
        assertEquals(View.GONE, back.visibility)
        toolbar.leftLabel = ""
        assertEquals(View.VISIBLE, back.visibility)

        toolbar.title = "Books"
        toolbar.headerState = ToolbarHeaderState.PROFILE
        toolbar.profileName = "Anna"
        assertEquals(View.VISIBLE, title.visibility)
        // With only a name set the title is still visible; setting the phone is what switches the
        // header to the profile.
        toolbar.profilePhone = "+7 916 123-45-67"
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.VISIBLE, toolbar.findViewById<View>(R.id.profileContainer).visibility)
    }

    @Test
    fun searchCancelClearsTheQueryAndHidesItself() {
        val toolbar = toolbar().shown()
        toolbar.searchViewState = ToolbarSearchViewState.ENABLED
        val search = toolbar.getSearchView()
        // The cancel button is taken by position, as the search view's second child.
        val cancel = search.getChildAt(1) as TextView
        assertEquals(View.VISIBLE, search.visibility)
        assertEquals("Отмена", cancel.text.toString())
        var cancelled = 0
        search.onCancelClick = { cancelled++ }

        search.setFocusAndShowKeyboard()
        search.editText.setText("harbour")
        assertEquals(View.VISIBLE, cancel.visibility)

        cancel.performClick()
        assertEquals("", search.text)
        assertFalse(search.editText.hasFocus())
        assertEquals(View.GONE, cancel.visibility)
        assertEquals(1, cancelled)
    }
}
