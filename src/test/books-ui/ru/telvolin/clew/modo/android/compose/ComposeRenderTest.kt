package ru.telvolin.clew.modo.android.compose

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.clew.modo.NavigationState

@RunWith(RobolectricTestRunner::class)
class ComposeRenderTest {

    private class TestScreen(
        key: String,
        private val brightness: BrightnessControl = BrightnessControl.NotControl,
        private val orientation: OrientationControl = OrientationControl.NotControl,
    ) : AppComposeScreen(key, key) {
        override fun getBrightnessControl() = brightness

        override fun getOrientationControl() = orientation

        @Composable
        override fun Content() = Unit
    }

    @Test
    fun leavingAReaderScreenResetsItsBrightnessAndOrientation() {
        val resets = mutableListOf<String>()
        val reader = TestScreen(
            "reader",
            BrightnessControl.Control { resets += "brightness" },
            OrientationControl.Control { _, _ -> resets += "orientation" },
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val render = ComposeRender(exitAction = {}, closeKeyBoard = {})
        activity.setContent { render.Content() }

        render(NavigationState(listOf(reader)), {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), resets)
        render(NavigationState(listOf(reader, TestScreen("card"))), {})
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("brightness", "orientation"), resets.sorted())
    }
}
