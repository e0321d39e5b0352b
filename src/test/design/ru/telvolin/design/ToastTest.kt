/*
 * Tests MTSToast's builders on a bare FrameLayout. The plain builder keeps the message and
 * duration and hides title and icon, and the info builder shows its icon and fades. Showing a
 * second toast takes the first one off screen once the main looper has run.
 */
package ru.telvolin.design

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.telvolin.design.toast.R

@RunWith(RobolectricTestRunner::class)
class ToastTest {

    /**
     * Snackbar's parent lookup stops at a FrameLayout whose id is android.R.id.content, so this
     * layout can hold the toasts without an activity.
     */
    private fun root() = FrameLayout(designContext()).apply { id = android.R.id.content }

    @Test
    fun builderShowsMessageIconAndDuration() {
        val root = root()
        val plain = MTSToast.Builder(root).message("Saved").duration(3000).build()
        assertEquals(3000, plain.duration)
        val message = plain.view.findViewById<TextView>(R.id.message)
        assertEquals("Saved", message.text.toString())
        assertEquals(View.GONE, plain.view.findViewById<TextView>(R.id.title).visibility)
        assertEquals(View.GONE, plain.view.findViewById<ImageView>(R.id.icon).visibility)

        val info = MTSToast.InfoToastBuilder(root).message("Hi").build()
        assertEquals(View.VISIBLE, info.view.findViewById<ImageView>(R.id.icon).visibility)
        assertEquals(Snackbar.ANIMATION_MODE_FADE, info.animationMode)
    }

    @Test
    fun aNewToastReplacesTheShownOne() {
        val root = root()
        val first = MTSToast.Builder(root).message("first").build()
        val second = MTSToast.ErrorToastBuilder(root).message("second").build()
        first.show()
        // Showing goes through work posted to the main looper, so the looper is idled before
        // isShownOrQueued is read.
        ShadowLooper.idleMainLooper()
        assertTrue(first.isShownOrQueued)

        second.show()
        ShadowLooper.idleMainLooper()
        // Only one toast is kept: showing the error toast dismisses the plain one.
        assertFalse(first.isShownOrQueued)
        assertTrue(second.isShownOrQueued)
    }
}
